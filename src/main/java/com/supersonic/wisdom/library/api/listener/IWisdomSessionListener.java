/*
 * Callback pair that receives the same session id when a session starts and when it ends.
 */
package com.supersonic.wisdom.library.api.listener;

public interface IWisdomSessionListener
{
    void onSessionStarted(String sessionId);

    void onSessionEnded(String sessionId);
}
