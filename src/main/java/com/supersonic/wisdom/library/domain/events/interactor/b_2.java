/*
 * Reads and writes event metadata by going through the repository, the data source and the
 * preferences store.
 */
package com.supersonic.wisdom.library.domain.events.interactor;

import com.supersonic.wisdom.library.domain.events.dto.EventMetadataDto;

public class b_2
{
    public final com.supersonic.wisdom.library.data.repository.b_2 a;

    public b_2(com.supersonic.wisdom.library.data.repository.b_2 repository)
    {
        a = repository;
    }

    public void a(EventMetadataDto metadata)
    {
        a.a.a.a(metadata);
    }

    public EventMetadataDto a()
    {
        // Fields absent from the stored JSON come back null.
        return a.a.a.a();
    }
}
