/*
 * Wraps the SQLite event store; the events repository inserts, reads and deletes through a.
 */
package com.supersonic.wisdom.library.data.repository.datasource;

public class c_2
{
    public final com.supersonic.wisdom.library.data.framework.local.c_2 a;

    public c_2(com.supersonic.wisdom.library.data.framework.local.c_2 local)
    {
        a = local;
    }
}
