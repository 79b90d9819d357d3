package format;

/**
 * Fills a string template: bind(value, "{count} left", "count").format() gives "3 left" for 3.
 */
public final class TemplateFormatter {

    private final Object value;
    private final String template;
    private final String key;

    private TemplateFormatter(Object value, String template, String key) {
        this.value = value;
        this.template = template;
        this.key = key;
    }

    public static TemplateFormatter bind(Object value, String template, String key) {
        return new TemplateFormatter(value, template, key);
    }

    /**
     * The template with every "{key}" replaced by the value.
     */
    public String format() {
        return template.replace("{" + key + "}", String.valueOf(value));
    }
}
