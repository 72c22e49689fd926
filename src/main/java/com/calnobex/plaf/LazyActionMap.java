/*
 * Defers filling a shared Swing action map until it is first used. installLazyActionMap looks for
 * a map under a look-and-feel defaults key, creates and registers one if none exists, and installs
 * it as the component's UI action map, so every component using that key shares one map. The map
 * holds a loader class, and the first call to any overridden accessor invokes a declared method of
 * that class by reflection, passing this map so the method can add its actions. Strings used for
 * an action key and for assertion messages are unpacked once in a static block.
 */
package com.calnobex.plaf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;

public class LazyActionMap extends ActionMapUIResource
{
    private transient Object target;

    private static final String[] STRINGS;

    static {
        // Three slots, each preset so that slots left unfilled are never null.
        String[] decoded = new String[3];
        Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Gives the length of the first chunk; each later chunk's length is read from the
        // character just after the previous chunk.
        int chunkLength = '%';
        int offset = -1;
        // When there is no packed text, the loop is skipped and all slots keep their preset
        // values.
        if (packedLength > 0)
        while (true) {
            // Skips the length character that comes before every chunk after the first; on the
            // first pass it turns -1 into 0.
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            // each character is XOR-ed with a rolling key of seven steps
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 52;
                        break;
                    case 1:
                        mask = 127;
                        break;
                    case 2:
                        mask = 17;
                        break;
                    case 3:
                        mask = 123;
                        break;
                    case 4:
                        mask = 26;
                        break;
                    case 5:
                        mask = 27;
                        break;
                    default:
                        mask = 59;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            // More than three chunks would overrun the array and throw
            // ArrayIndexOutOfBoundsException.
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        STRINGS = decoded;
    }

    public static void installLazyActionMap(JComponent c,
                                            Class loaderClass, String defaultsKey) {
        ActionMap map = (ActionMap)UIManager.get(defaultsKey);
        // Only the first install for a key creates a map; later installs with the same key reuse
        // it from the defaults.
        if (map == null) {
            map = new LazyActionMap(loaderClass);
            UIManager.getLookAndFeelDefaults().put(defaultsKey, map);

        }
        SwingUtilities.replaceUIActionMap(c, map);
    }

    private LazyActionMap(Class loaderClass) {
        target = loaderClass;
    }

    public void put(Action action) {
        // The map key is the action's own value stored under the key held in STRINGS[2].
        put(action.getValue(STRINGS[2]), action);
    }

    public void put(Object key, Action action) {
        // Loading before the put means an entry added by a caller cannot be overwritten afterwards
        // by the loader's entry for the same key.
        runDeferredInitializer();
        super.put(key, action);
    }

    public Action get(Object key) {
        runDeferredInitializer();
        return super.get(key);
    }

    public void remove(Object key) {
        runDeferredInitializer();
        super.remove(key);
    }

    public void clear() {
        runDeferredInitializer();
        super.clear();
    }

    public Object[] keys() {
        runDeferredInitializer();
        return super.keys();
    }

    public int size() {
        runDeferredInitializer();
        return super.size();
    }

    public Object[] allKeys() {
        runDeferredInitializer();
        return super.allKeys();
    }

    public void setParent(ActionMap map) {
        runDeferredInitializer();
        super.setParent(map);
    }


    private void runDeferredInitializer() {
        if (target != null) {
            Class loaderClass = (Class) target;
            // Cleared before the call so that the loader's own put calls on this map, and every
            // later call, skip loading instead of recursing.
            target = null;

            try {
                Method method = loaderClass. getDeclaredMethod("", LazyActionMap.class);

                method.invoke(loaderClass, this);
            }
            catch (NoSuchMethodException nsme) {
                assert false : STRINGS[1] + loaderClass;
            }
            catch (IllegalAccessException e) {
                assert false : STRINGS[0] + e;

            }
            catch (InvocationTargetException ite) {
                assert false : STRINGS[0] + ite;

            }
            catch (IllegalArgumentException iae) {
                assert false : STRINGS[0] + iae;
            }
        }
    }
}
