/*
 * Wraps the event metadata data source, through which the metadata interactor reads and writes.
 */
package com.supersonic.wisdom.library.data.repository;

public class b_2
{
    public final com.supersonic.wisdom.library.data.repository.datasource.b_2 a;

    public b_2(com.supersonic.wisdom.library.data.repository.datasource.b_2 source)
    {
        a = source;
    }
}
