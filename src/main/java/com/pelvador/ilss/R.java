package com.pelvador.ilss;

/**
 * 自定义R文件。
 * <p>
 * <strong>Note:</strong> 以final修饰，连同静态内部类的访问权限限制，外部将无法实例化该类，同时该类亦不可继承。
 */
@SuppressWarnings("all")
public final class R {

    // 修饰外部类为final且构造方法为private，限制该类外部实例化。
    private R() {
    }

    /**
     * 模拟xml文件取值方式，内嵌类拒绝外部任何形式的实例化与继承。
     */
    public static final class string {

        // 拒绝外部实例化
        private string() {
        }

        public static final int app_name = 2131755109;
    }

    public static final class xml {

        private xml() {
        }

        public static final int network_security_config = 2131951618;
    }

}
