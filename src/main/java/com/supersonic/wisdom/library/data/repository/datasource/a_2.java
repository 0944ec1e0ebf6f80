/*
 * Wraps the player-prefs reader; the repository reaches it through field a.
 */
package com.supersonic.wisdom.library.data.repository.datasource;

public class a_2
{
    public final com.supersonic.wisdom.library.data.framework.local.a_2 a;

    public a_2(com.supersonic.wisdom.library.data.framework.local.a_2 local)
    {
        a = local;
    }
}
