/*
 * Stores Serializable objects in one SharedPreferences file by Java-serializing them and saving
 * the bytes as Base64 text. init must run before getInstance, which otherwise returns null. put
 * writes and commits through one shared editor, and get decodes the stored string and deserializes
 * it back.
 */
package com.renrenia.kisoframe.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class KeyValueStore {

    public SharedPreferences prefs;
    public Context context;
    public SharedPreferences.Editor editor;
    private static KeyValueStore instance;

    public synchronized static KeyValueStore getInstance() {
        return instance;
    }

    /**
     * Each call replaces the singleton, so later getInstance calls see the newest file and mode.
     */
    public static void init(Context c, String file, int mode) {
        instance = new KeyValueStore();
        instance.context = c;
        instance.prefs = instance.context.getSharedPreferences(file, mode);
        instance.editor = instance.prefs.edit();
    }

    private KeyValueStore() {

    }

    /**
     * object must be Serializable; otherwise writeObject throws NotSerializableException, which is
     * caught here, and nothing is stored.
     */
    public void put(String key, Object object) {

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bo);

            oos.writeObject(object);

            byte[] b = bo.toByteArray();

            String str = new String(Base64.encode(b, Base64.DEFAULT));

            editor.putString(key, str);
            // commit writes synchronously on the calling thread, and the same editor is reused for
            // every put.
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bo != null) bo.close();
                if (oos != null) oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or deserializing fails; the cast is unchecked, so a
     * stored object of another class only fails with ClassCastException where the caller assigns
     * the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> desc) {

        Object object = null;
        if (prefs.contains(key)) {
            byte[] data = Base64.decode(prefs.getString(key, null), Base64.DEFAULT);
            ByteArrayInputStream bi = new ByteArrayInputStream(data);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bi);
                object = ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bi != null) bi.close();
                    if (ois != null) ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return (T) object;
    }
}
