/*
 * Wraps the remote event sender; the events repository posts batches through a.
 */
package com.supersonic.wisdom.library.data.repository.datasource;

public class d
{
    public final com.supersonic.wisdom.library.data.framework.remote.a_2 a;

    public d(com.supersonic.wisdom.library.data.framework.remote.a_2 remote)
    {
        a = remote;
    }
}
