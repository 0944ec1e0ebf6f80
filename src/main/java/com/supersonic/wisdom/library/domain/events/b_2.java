/*
 * Start and stop pair; the session calls a() when it starts and b() when it ends.
 */
package com.supersonic.wisdom.library.domain.events;

public interface b_2
{
    void a();

    void b();
}
