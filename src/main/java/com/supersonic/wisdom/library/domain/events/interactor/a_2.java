/*
 * Returns the player preferences as a JSON object string, read through the repository and the data
 * source.
 */
package com.supersonic.wisdom.library.domain.events.interactor;

public class a_2
{
    public final com.supersonic.wisdom.library.data.repository.a_2 a;

    public a_2(com.supersonic.wisdom.library.data.repository.a_2 repository)
    {
        a = repository;
    }

    public String a()
    {
        return a.a.a.a();
    }
}
