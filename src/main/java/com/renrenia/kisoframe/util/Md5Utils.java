package com.renrenia.kisoframe.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    // 创建MD5值，返回的是32位十六进制字符串
    public static String md5(String str) {
        char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input may hash
            // differently across devices.
            mdInst.update(str.getBytes()); // 使用指定的字节更新摘要
            byte[] data = mdInst.digest(); // 完成哈希计算，返回 byte 数组

            char temp[] = new char[32]; // 每个字节用 16 进制表示的话，使用两个字符，
            // 所以表示成 16 进制需要 32 个字符

            int k = 0; // 表示转换结果中对应的字符位置
            // An MD5 digest is always 16 bytes.
            for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节
                byte b = data[i];
                // The byte is sign-extended to int first, so & 0xf is what keeps only four bits.
                temp[k++] = hexDigits[b >>> 4 & 0xf]; // 转换成 0-F  取字节中高 4 位的数字转换,
                // >>>为逻辑右移，将符号位一起右移
                temp[k++] = hexDigits[b & 0xf]; // 取字节中低 4 位的数字转换
            }

            return new String(temp); // 生成一个新字符串并返回

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable. A null str throws instead.
        return null;
    }
}
