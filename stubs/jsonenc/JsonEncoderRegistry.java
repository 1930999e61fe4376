// Stand-in for Firebase encoders' JsonDataEncoderBuilder (renamed): remembers which encoder
// serializes which type.
package jsonenc;

import encoders.EncoderRegistry;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderRegistry implements EncoderRegistry {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    @Override
    public <T> JsonEncoderRegistry registerEncoder(Class<T> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
