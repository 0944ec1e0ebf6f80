/*
 * String-keyed map of extra details, sent as the event's extra JSON object.
 */
package com.supersonic.wisdom.library.domain.events.dto;

import java.util.HashMap;

public class ExtraEventDetailsDto extends HashMap<String, Object>
{
}
