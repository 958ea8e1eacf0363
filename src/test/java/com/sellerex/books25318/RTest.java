/*
 * Reflectively checks R's nested classes: every field value must have top byte 0x7f and be unique
 * overall, and all fields of one class must share their upper 16 bits, which no other class may
 * use.
 */
package com.sellerex.books25318;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachClassHasItsOwnTypeAndNoIdRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Set<Integer> own = new HashSet<>();
            for (Field f : c.getDeclaredFields()) {
                int id = f.getInt(null);
                assertEquals(c.getSimpleName() + "." + f.getName(), 0x7f, id >>> 24);
                assertTrue("repeated: " + f.getName(), ids.add(id));
                // For example, 0x7f0a0003 yields 0x7f0a, so a class holding both 0x7f0a0003 and
                // 0x7f0b0001 fails.
                own.add(id >>> 16);
            }
            assertEquals(c.getSimpleName() + " types", 1, own.size());
            assertTrue(c.getSimpleName() + " shares its type", types.add(own.iterator().next()));
        }
    }
}
