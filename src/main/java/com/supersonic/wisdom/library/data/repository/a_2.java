/*
 * Wraps the player-prefs data source, through which the player-prefs interactor reads preferences.
 */
package com.supersonic.wisdom.library.data.repository;

public class a_2
{
    public final com.supersonic.wisdom.library.data.repository.datasource.a_2 a;

    public a_2(com.supersonic.wisdom.library.data.repository.datasource.a_2 source)
    {
        a = source;
    }
}
