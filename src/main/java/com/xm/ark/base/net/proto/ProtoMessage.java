/*
 * Stores a protobuf message as a map from field number to value, written with CodedOutputStream
 * and read with CodedInputStream. mergeFrom keeps raw wire values as Long, Double, Float or
 * byte[], and the typed getters convert them on demand, decoding strings and nested messages from
 * their bytes only when read. Builders store plain Java values through set, and toByteArray writes
 * each one according to its runtime type.
 */
package com.xm.ark.base.net.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the SDK's protobuf config messages (AdConfigProto, GlobalConfigBeanPb, AdAutoStrategyProto),
 * in the protobuf wire format through the protobuf runtime's coded streams. Values are kept by field
 * number; the messages' getters read them as the field's type, as generated getters do (an unset
 * field gives its default, a message field its empty message).
 */
public abstract class ProtoMessage {

    /**
     * Insertion order is kept, so toByteArray writes fields in the order they were first set or
     * read.
     */
    private final Map<Integer, Object> fields = new LinkedHashMap<>();

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                write(out, field.getKey(), field.getValue());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // Writing to an in-memory stream is not expected to fail, so an IOException is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks Double and Float before Number; otherwise they would go out as varints. Lists write
     * each item under the same number. Each map entry goes out as a nested MapEntry with key 1 and
     * value 2. Integer and Long values go out as int64 varints, and null or any other type writes
     * nothing.
     */
    private static void write(CodedOutputStream out, int number, Object value) throws IOException {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                write(out, number, item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                MapEntry mapEntry = new MapEntry();
                mapEntry.set(1, entry.getKey());
                mapEntry.set(2, entry.getValue());
                out.writeByteArray(number, mapEntry.toByteArray());
            }
        } else if (value instanceof String) {
            out.writeString(number, (String) value);
        } else if (value instanceof byte[]) {
            out.writeByteArray(number, (byte[]) value);
        } else if (value instanceof ProtoMessage) {
            out.writeByteArray(number, ((ProtoMessage) value).toByteArray());
        } else if (value instanceof Boolean) {
            out.writeBool(number, (Boolean) value);
        } else if (value instanceof Double) {
            out.writeDouble(number, (Double) value);
        } else if (value instanceof Float) {
            out.writeFloat(number, (Float) value);
        } else if (value instanceof Number) {
            out.writeInt64(number, ((Number) value).longValue());
        }
    }

    /** Reads the wire form into this message; a field seen more than once becomes a list. */
    @SuppressWarnings("unchecked")
    public void mergeFrom(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        int tag;
        while ((tag = in.readTag()) != 0) {
            Object value;
            // The wire type alone picks the Java type: varint gives Long, fixed64 gives Double,
            // fixed32 gives Float, and length-delimited gives byte[], whether the field holds a
            // string or a message. Group wire types are skipped.
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    value = in.readInt64();
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    value = in.readDouble();
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    value = in.readFloat();
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    value = in.readByteArray();
                    break;
                default:
                    in.skipField(tag);
                    continue;
            }
            int number = WireFormat.getTagFieldNumber(tag);
            Object old = fields.get(number);
            if (old == null) {
                fields.put(number, value);
            } else {
                // Repeated marks lists that this method built, so a number seen three times with
                // 5, 7 and 9 becomes one list [5, 7, 9]. Merging into a message that already holds
                // the field appends to it.
                List<Object> list = old instanceof Repeated ? (List<Object>) old : new Repeated(old);
                list.add(value);
                fields.put(number, list);
            }
        }
    }

    /** Parses bytes into a new message of this message's type. */
    @SuppressWarnings("unchecked")
    public <T extends ProtoMessage> T parseNew(byte[] data) throws IOException {
        try {
            // Requires an accessible no-argument constructor. A reflection failure surfaces as an
            // IOException.
            T message = (T) getClass().getDeclaredConstructor().newInstance();
            message.mergeFrom(data);
            return message;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    protected void set(int number, Object value) {
        fields.put(number, value);
    }

    protected String str(int number) {
        Object value = fields.get(number);
        // A length-delimited value is decoded as UTF-8 when read. An unset field gives "", and a
        // number gives its text, so 5L gives "5".
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.UTF_8);
        }
        return value == null ? "" : value.toString();
    }

    protected long i64(int number) {
        Object value = fields.get(number);
        // Booleans set through a builder read as 1 or 0, a Double is truncated, and an unset field
        // or a non-number gives 0.
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    protected int i32(int number) {
        // The cast keeps the low 32 bits, so -1 written as int64 reads back as -1.
        return (int) i64(number);
    }

    protected boolean bool(int number) {
        return i64(number) != 0;
    }

    protected double dbl(int number) {
        Object value = fields.get(number);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    protected <T extends ProtoMessage> T msg(int number, T empty) {
        return asMessage(fields.get(number), empty);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ProtoMessage> T asMessage(Object value, T empty) {
        // Bytes are parsed into a new instance of empty's class, and a parse failure returns
        // empty. A message set through a builder is returned as is, and anything else gives empty.
        if (value instanceof byte[]) {
            try {
                return empty.parseNew((byte[]) value);
            } catch (IOException e) {
                return empty;
            }
        }
        return value instanceof ProtoMessage ? (T) value : empty;
    }

    /**
     * Normalizes an unset field, a single value or a Repeated list into a list, so the list
     * getters handle all three the same way.
     */
    private List<?> raw(int number) {
        Object value = fields.get(number);
        if (value == null) {
            return Collections.emptyList();
        }
        return value instanceof List ? (List<?>) value : Collections.singletonList(value);
    }

    protected List<String> strList(int number) {
        List<String> list = new ArrayList<>();
        for (Object item : raw(number)) {
            list.add(item instanceof byte[] ? new String((byte[]) item, StandardCharsets.UTF_8) : String.valueOf(item));
        }
        return list;
    }

    protected <T extends ProtoMessage> List<T> msgList(int number, T empty) {
        List<T> list = new ArrayList<>();
        for (Object item : raw(number)) {
            list.add(asMessage(item, empty));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Double> dblMap(int number) {
        Object value = fields.get(number);
        if (value instanceof Map) {
            // A map set through a builder is returned directly, not copied.
            return (Map<String, Double>) value;
        }
        Map<String, Double> map = new HashMap<>();
        // Decoded entries are folded in order, so a repeated key keeps its last value. An entry
        // without key or value gets "" or 0.
        for (Object item : raw(number)) {
            MapEntry entry = asMessage(item, new MapEntry());
            map.put(entry.str(1), entry.dbl(2));
        }
        return map;
    }

    /** A map field's entry: key 1, value 2. */
    public static final class MapEntry extends ProtoMessage {
    }

    private static final class Repeated extends ArrayList<Object> {
        Repeated(Object first) {
            add(first);
        }
    }

    /** Base of the messages' builders: sets values on the message it builds. */
    public abstract static class Builder<M extends ProtoMessage, B extends Builder<M, B>> {
        protected final M message;

        protected Builder(M message) {
            this.message = message;
        }

        @SuppressWarnings("unchecked")
        protected B with(int number, Object value) {
            message.set(number, value);
            return (B) this;
        }

        public M build() {
            // Returns the same message each time, so with() calls after build still change it.
            return message;
        }
    }
}
