package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 将json转化为V的解析器接口
 *
 * @param <V> json内容对应的类
 */
public interface ValueParser<V> {

    /**
     * 解析json
     *
     * @param reader json
     * @param scale  缩放
     * @return parsed value
     * @throws IOException io exception
     */
    V parse(JsonReader reader, float scale) throws IOException;
}
