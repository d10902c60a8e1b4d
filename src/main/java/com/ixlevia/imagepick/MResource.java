/*
 * Looks up resource ids by type and name through reflection on the app's generated R class. Both
 * methods find the nested class whose name after '$' matches the type, then read the named static
 * field, returning 0 or null when a step fails.
 */
package com.ixlevia.imagepick;

import android.content.Context;


public class MResource {
    /**
     * 从资源文件类中拿到R类中指定名字的类
     *
     * @param context
     * @param resType 要检索的R的内部类名字
     * @param memberName 默认元素名字
     * @return xxxx.R.memberType.memberName;
     */

    public static int getIdByName(Context context, String resType,
                                  String memberName) {

        String packageName = context.getPackageName();
        Class<?> r = null;
        // 0 is returned when there is no R class, no class for the type or no such field.
        int id = 0;
        try {
            r = Class.forName(packageName + ".R");

            Class<?>[] classes = r.getClasses();
            Class<?> desireClass = null;

            for (int i = 0; i < classes.length; ++i) {
                // Nested class names look like pkg.R$raw, so element 1 of the split is the type;
                // for resType "raw" and memberName "wms_idcardrec" the field R.raw.wms_idcardrec
                // is read.
                if (classes[i].getName().split("\\$")[1].equals(resType)) {
                    desireClass = classes[i];
                    break;
                }
            }

            // The field is static, so the object passed to getInt is ignored.
            if (desireClass != null)
                id = desireClass.getField(memberName)
                        .getInt(desireClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return id;

    }

    /**
     * Same lookup as getIdByName, but it returns the field only when it holds an array, and null
     * otherwise.
     */
    public static int[] getIdsByName(Context context, String resTypeName,
                                     String memberName) {

        String packageName = context.getPackageName();
        Class<?> r = null;
        int[] ids = null;

        try {
            r = Class.forName(packageName + ".R");
            Class<?>[] classes = r.getClasses();
            Class<?> desireClass = null;
            for (int i = 0; i < classes.length; ++i) {
                if (classes[i].getName().split("\\$")[1].equals(resTypeName)) {
                    desireClass = classes[i];
                    break;
                }
            }

            // The field is read up to three times: once for the null check, once for the array
            // check, then for the cast to int[].
            if (desireClass != null
                    && desireClass.getField(memberName).get(desireClass) != null
                    && desireClass.getField(memberName).get(desireClass)
                    .getClass().isArray())
                ids = (int[]) desireClass.getField(memberName).get(desireClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return ids;

    }
}
