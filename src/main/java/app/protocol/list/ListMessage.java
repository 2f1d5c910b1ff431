/*
 * A message with a single repeated field of ListEntry values, plus a Builder that collects entries
 * before producing it. Parsing goes from PARSER into the stream constructor, which reads tags
 * until tag 0 or a tag that codedInputStream.r rejects. Writing goes through g, which emits every
 * entry as field 1 and then the unknown fields. The parser and the Builder each mark with bit 0
 * whether their list is their own mutable copy. A list shared between a builder and a built
 * message is therefore copied before anything is appended.
 */
package app.protocol.list;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

// Message holding a repeated list of ListEntry values in field 1.
public final class ListMessage extends me.h_2 implements me.q_2{

    /**
     * Shared empty instance; mergeFrom compares against it by identity and treats merging it as a
     * no-op.
     */
    public static final ListMessage DEFAULT_INSTANCE;
    /**
     * -1 means not yet checked, and k() caches 1 on its first call; only a stored 0 would make
     * k(), and so Builder.a(), report failure.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means h() has not computed the size yet.
     */
    public int memoizedSize = -1;
    public final me.c_2 unknownFields;
    /**
     * The no-argument constructor leaves this unset; the static block, the stream constructor and
     * buildPartial fill it.
     */
    public List<ListEntry> items;
    public static me.b_2 PARSER = new me.b_2() {
        public Object a(me.d_2 codedInputStream, me.f_2 extensionRegistryLite) throws me.j_2 {
            return new ListMessage(codedInputStream, extensionRegistryLite);
        }
    };

    public ListMessage() {
        this.unknownFields = me.c_2.f;
    }

    public ListMessage(me.d_2 codedInputStream, me.f_2 extensionRegistryLite) throws me.j_2 {
        // Starts as the shared empty list, so a message with no entries never allocates a list.
        this.items = Collections.emptyList();
        me.c_2.b_2 unknownFieldsOutput = new me.c_2.b_2();
        me.e_2 codedOutputStream = me.e_2.k(unknownFieldsOutput, 1);
        // Bit 0 of i records that items has been swapped for this parser's own ArrayList, so later
        // entries append to it instead of allocating again.
        int i = 0;
        boolean done = false;

        try {
            while(!done) {
                int tag = codedInputStream.o();
                tagHandled: {
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Only tag 10 is read as a ListEntry, through ListEntry.PARSER; the first
                        // one replaces the empty list with an ArrayList, so three such tags give a
                        // three-entry list.
                        case 10:
                            if ((i & 1) != 1) {
                                this.items = new ArrayList<>();
                                i |= 1;
                            }

                            this.items.add(codedInputStream.h(ListEntry.PARSER, extensionRegistryLite));
                            break;
                        default:
                            // Unknown fields are copied into unknownFields
                            if (codedInputStream.r(tag, codedOutputStream)) {
                                break tagHandled;
                            }

                            // When r rejects the tag, parsing stops as if the input had ended.
                            done = true;
                    }

                    continue;
                }
            }
        } catch (me.j_2 e) {
            // The partly built message travels on the exception in f, so Builder.parsePartialFrom
            // can keep what was read.
            e.f = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped in me.j_2 with the same text and the same partial
            // message attached.
            me.j_2 invalidProtocolBufferException = new me.j_2(e.getMessage());
            invalidProtocolBufferException.f = this;
            throw invalidProtocolBufferException;
        } finally {
            // Runs on both success and failure, so even a partial message carried by an exception
            // exposes a read-only list.
            if ((i & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }

            try {
                codedOutputStream.j();
            } catch (IOException ignored) {
            } finally {
                // Set in the innermost finally so unknownFields is assigned whatever j() does,
                // including for the partial message attached to an exception.
                this.unknownFields = unknownFieldsOutput.c();
            }

        }
    }

    public static final class Builder extends me.h_2.a_2 implements me.q_2 {
        /**
         * Bit 0 set means items is this builder's own ArrayList; clear means it may be shared with
         * a message or be the empty list, and must be copied before adding.
         */
        public int bitField0;
        public List<ListEntry> items = Collections.emptyList();

        public Builder() {
        }

        /**
         * Copies through a built snapshot: buildPartial freezes this builder's list, and the new
         * builder shares it with bit 0 clear, so both copy before their next append.
         */
        public me.h_2.a_2 l_4() {
            Builder builder = new Builder();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }

        public Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }

        public ListMessage.Builder mergeFrom(ListMessage other) {
            if (other == DEFAULT_INSTANCE) {
                return this;
            } else {
                if (!other.items.isEmpty()) {
                    // Example: an empty builder merging [a, b] just shares that list with bit 0
                    // clear; merging [c] next copies it into a new ArrayList, sets bit 0 and
                    // appends, giving [a, b, c] and leaving the first message's list untouched.
                    if (this.items.isEmpty()) {
                        this.items = other.items;
                        this.bitField0 &= -2;
                    } else {
                        if ((this.bitField0 & 1) != 1) {
                            this.items = new ArrayList<>(this.items);
                            this.bitField0 |= 1;
                        }

                        this.items.addAll(other.items);
                    }
                }

                // Unknown fields are combined through f.b on every merge, even when other has no
                // entries.
                this.f = this.f.b(other.unknownFields);
                return this;
            }
        }

        public final ListMessage.Builder parsePartialFrom(me.d_2 codedInputStream, me.f_2 extensionRegistryLite) throws IOException {
            ListMessage unfinished = null;

            try {
                Objects.requireNonNull(ListMessage.PARSER);
                Object parsed = ListMessage.PARSER.a(codedInputStream, extensionRegistryLite);
                this.mergeFrom((ListMessage)parsed);
            } catch (me.j_2 e) {
                // The partial message from the exception is merged in the finally block before the
                // exception leaves, so entries read before the error stay in the builder.
                unfinished = (ListMessage)e.f;
                throw e;
            } finally {
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }

            }

            return this;
        }

        public final ListMessage buildPartial() {
            ListMessage result = new ListMessage(this);
            // Freezing the list and clearing bit 0 lets the result keep it as it is, while any
            // later mergeFrom on this builder copies it before appending.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }

            result.items = this.items;
            return result;
        }

        public me.a_2.a_3 j_4(me.d_2 codedInputStream, me.f_2 extensionRegistryLite) throws IOException {
            this.parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }

        public me.p a() {
            ListMessage i = this.buildPartial();
            // Unlike buildPartial, a() refuses a message whose k() is false and throws me.v_2
            // instead.
            if (!i.k()) {
                throw new me.v_2();
            } else {
                return i;
            }
        }

        public me.h_2.a_2 m(me.h_2 h) {
            return this.mergeFrom((ListMessage)h);
        }

        public me.p.a_2 y(me.d_2 codedInputStream, me.f_2 extensionRegistryLite) throws IOException {
            return this.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
    }

    /**
     * Used by buildPartial, which fills items after this returns.
     */
    public ListMessage(me.h_2.a_2 builder) {
        super(builder);
        this.unknownFields = builder.f;
    }

    public final boolean k() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        } else if (b == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public me.p.a_2 i() {
        return new Builder();
    }

    public final void g(me.e_2 output) throws IOException {
        // h() is called first so the size of this message is computed and cached before any output
        // is written.
        this.h();

        for(int i = 0; i < this.items.size(); ++i) {
            output.q(1, (me.p)this.items.get(i));
        }

        output.t(this.unknownFields);
    }

    public final int h() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        } else {
            int i1 = 0;

            for(int i2 = 0; i2 < this.items.size(); ++i2) {
                // Example: entries counted at 5 and 7 bytes plus 3 bytes of unknown fields give
                // 15, which is cached, so later calls return 15 without counting again.
                i1 += me.e_2.e(1, (me.p)this.items.get(i2));
            }

            this.memoizedSize = i1 + this.unknownFields.size();
            return this.memoizedSize;
        }
    }

    /**
     * toBuilder and f() both go through newBuilder, which merges this message into a new Builder.
     */
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public me.p.a_2 f() {
        return newBuilder(this);
    }

    public static Builder newBuilder(ListMessage prototype) {
        return (new Builder()).mergeFrom(prototype);
    }

    static {
        // Created by the no-argument constructor, so items is filled here with the shared empty
        // list.
        DEFAULT_INSTANCE = new ListMessage();
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }
}
