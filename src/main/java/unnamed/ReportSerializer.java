/*
 * A fastjson property filter bound to one class; with no property names listed, every property of
 * that class is written.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/**
 * Serializes a report object with all the properties of its own class.
 */
public final class ReportSerializer extends SimplePropertyPreFilter {
    public ReportSerializer(Class<?> clazz) {
        super(clazz);
    }
}
