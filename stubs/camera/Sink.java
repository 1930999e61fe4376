// Stand-in for a renamed library frame sink interface that AppUtils implements.
package camera;

public interface Sink {
    void apply(Metadata metadata);

    Frame getFrame();

    void addFrame(Frame frame);

    void clearFrames();
}
