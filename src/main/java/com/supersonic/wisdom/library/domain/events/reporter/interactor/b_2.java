/*
 * Pairs the events repository with one single-thread executor, so events are stored one at a time
 * in submission order.
 */
package com.supersonic.wisdom.library.domain.events.reporter.interactor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.supersonic.wisdom.library.data.repository.c_2;

public class b_2
{
    public final c_2 a;
    public final Executor b = Executors.newSingleThreadExecutor();

    public b_2(c_2 repository)
    {
        a = repository;
    }
}
