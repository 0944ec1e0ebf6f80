/*
 * Holds one activity watchdog, given at construction and never replaced.
 */
package com.supersonic.wisdom.library.domain.watchdog.interactor;

public class b_2
{
    public final com.supersonic.wisdom.library.domain.watchdog.a_2 a;

    public b_2(com.supersonic.wisdom.library.domain.watchdog.a_2 watchdog)
    {
        a = watchdog;
    }
}
