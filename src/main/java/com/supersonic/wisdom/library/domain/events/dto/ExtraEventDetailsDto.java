package com.supersonic.wisdom.library.domain.events.dto;

import java.util.HashMap;

/**
 * Extra details that a game adds to one event: names and values that the event's JSON carries as
 * they are.
 */
public class ExtraEventDetailsDto extends HashMap<String, Object>
{
}
