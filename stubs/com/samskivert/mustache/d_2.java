// Stand-in for the Mustache template library under the shrunk names that the program calls
// (d_2.b() for the compiler, d(escapeHtml), b(template) to compile, c(context) to render); hands on
// to the served JMustache.
package com.samskivert.mustache;

public final class d_2 {
    private d_2() {
    }

    public static Compiler b() {
        return new Compiler(Mustache.compiler());
    }

    public static final class Compiler {
        private final Mustache.Compiler compiler;

        Compiler(Mustache.Compiler compiler) {
            this.compiler = compiler;
        }

        public Compiler d(boolean escapeHtml) {
            return new Compiler(compiler.escapeHTML(escapeHtml));
        }

        public Template b(String template) {
            return new Template(compiler.compile(template));
        }
    }

    public static final class Template {
        private final com.samskivert.mustache.Template template;

        Template(com.samskivert.mustache.Template template) {
            this.template = template;
        }

        public String c(Object context) {
            return template.execute(context);
        }
    }
}
