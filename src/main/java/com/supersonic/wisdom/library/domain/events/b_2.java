package com.supersonic.wisdom.library.domain.events;

/**
 * The events timer: a() starts the periodic sync, b() stops it.
 */
public interface b_2
{
    void a();

    void b();
}
