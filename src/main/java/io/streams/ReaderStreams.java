package io.streams;

import java.util.stream.Stream;

import java.io.BufferedReader;

public final class ReaderStreams {
   
    public static Stream toStream(BufferedReader bufferedReader)
    {
        // Returns the reader's lazy line stream. Lines are read only as the stream is
        // consumed.
        return bufferedReader.lines();
    }
}
