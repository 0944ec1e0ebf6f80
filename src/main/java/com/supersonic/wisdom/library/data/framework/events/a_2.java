/*
 * Periodic sync timer. a() starts one daemon thread that sleeps d seconds and then asks repository
 * c to sync, repeating until b() interrupts it. Both methods are synchronized, so there is at most
 * one thread per instance, and a second a() or b() in a row does nothing.
 */
package com.supersonic.wisdom.library.data.framework.events;

import com.supersonic.wisdom.library.data.repository.c_2;
import com.supersonic.wisdom.library.domain.events.b_2;

public class a_2 implements b_2
{
    public a_3 a;
    public final c_2 c;
    public int d;

    public a_2(c_2 repository, int interval)
    {
        c = repository;
        d = interval;
    }

    @Override
    public synchronized void a()
    {
        if (a == null)
        {
            a = new a_3(d);
            a.start();
        }
    }

    @Override
    public synchronized void b()
    {
        if (a != null)
        {
            a.interrupt();
            a = null;
        }
    }

    // - sync task: waits its own b, then syncs - //
    public class a_3 extends Thread
    {
        public volatile int b;

        a_3(int interval)
        {
            b = interval;
            setDaemon(true);
        }

        @Override
        public void run()
        {
            try
            {
                while (!isInterrupted())
                {
                    // b is read on each round, so a changed interval applies after the current
                    // sleep. For example, b = 7 waits 7000 ms.
                    Thread.sleep(b * 1000L);
                    c.b();
                }
            }
            catch (InterruptedException e)
            {
                // stopped
            }
        }
    }
}
