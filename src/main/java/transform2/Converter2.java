/*
 * Turns a value of type T into a String.
 */
package transform2;

/**
 * 数据对象转换接口
 */
public interface Converter2<T> {
    String convert(T data);
}
