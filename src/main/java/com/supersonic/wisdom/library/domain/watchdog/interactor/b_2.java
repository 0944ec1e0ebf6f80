package com.supersonic.wisdom.library.domain.watchdog.interactor;

/**
 * Keeps the activity watchdog that sessions subscribe to.
 */
public class b_2
{
    public final com.supersonic.wisdom.library.domain.watchdog.a_2 a;

    public b_2(com.supersonic.wisdom.library.domain.watchdog.a_2 watchdog)
    {
        a = watchdog;
    }
}
