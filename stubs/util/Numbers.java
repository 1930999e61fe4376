// Stand-in for Kotlin's range helpers (until, step) and Okio's hex-digit decoding (renamed).
package util;

import ranges.StepRange;

public final class Numbers {
    private Numbers() {
    }

    // from until to: from..to-1; empty when to <= from.
    public static StepRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new StepRange(1, 0, 1);
        }
        return new StepRange(from, to - 1, 1);
    }

    // Same direction and first element with the given step; last becomes the last element
    // actually reached.
    public static StepRange step(StepRange range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int newStep = range.step > 0 ? step : -step;
        return new StepRange(range.first, lastElement(range.first, range.last, newStep), newStep);
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
