// Stand-in for Firebase encoders' EncoderConfig (renamed; firebase-encoders is not served): a
// place to register an encoder for a type.
package encoders;

public interface EncoderRegistry {
    <T> EncoderRegistry registerEncoder(Class<T> type, Object encoder);
}
