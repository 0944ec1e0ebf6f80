package com.supersonic.wisdom.library.api.dto;

public class WisdomConfigurationDto
{
    // - network, in milliseconds - //
    public int connectTimeout;
    public int readTimeout;
    // - events sync, in seconds - //
    public int initialSyncInterval;
    // - blocking loader - //
    public int blockingLoaderViewportPercentage;
    public String subdomain;
    public String streamingAssetsFolderPath;
    public String blockingLoaderResourceRelativePath;
}
