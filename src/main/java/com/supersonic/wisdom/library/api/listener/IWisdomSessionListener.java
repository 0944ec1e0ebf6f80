package com.supersonic.wisdom.library.api.listener;

/**
 * What a game implements to hear when a session starts and ends.
 */
public interface IWisdomSessionListener
{
    void onSessionStarted(String sessionId);

    void onSessionEnded(String sessionId);
}
