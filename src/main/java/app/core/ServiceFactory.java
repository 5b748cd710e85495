package app.core;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

/**
 * Glide encoder of a resource that also gives, for the given options, the encode strategy to use.
 */
public interface ServiceFactory extends Encoder {
    /**
     * Returns the encode strategy for the given options; no caching is defined here.
     */
    EncodeStrategy create(Options params);
}
