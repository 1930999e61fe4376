// Stand-in for Firebase encoders' Configurator (renamed): registers a set of encoders.
package config;

import encoders.EncoderRegistry;

public interface EncoderSetup {
    void configure(EncoderRegistry registry);
}
