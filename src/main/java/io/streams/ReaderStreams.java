package io.streams;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.io.BufferedReader;

public final class ReaderStreams {
   
    public static Stream toStream(BufferedReader bufferedReader)
    {
        // Wraps the reader's lazy line stream as a j$ Stream. Lines are read only as the stream is
        // consumed.
        return Stream$VivifiedWrapper.convert(bufferedReader.lines());
    }
}
