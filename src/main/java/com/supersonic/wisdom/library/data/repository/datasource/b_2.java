/*
 * Wraps the event metadata store; reads and writes pass through field a.
 */
package com.supersonic.wisdom.library.data.repository.datasource;

public class b_2
{
    public final com.supersonic.wisdom.library.data.framework.local.b_2 a;

    public b_2(com.supersonic.wisdom.library.data.framework.local.b_2 local)
    {
        a = local;
    }
}
