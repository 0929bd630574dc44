package languages;

/**
 * The languages the language screen offers, in list order: the constant's name is the row's label
 * and code is the language tag that is saved and applied.
 */
public enum LanguageEnum {
    English("en"),
    Arabic("ar"),
    Chinese("zh"),
    French("fr"),
    German("de"),
    Hindi("hi"),
    Italian("it"),
    Japanese("ja"),
    Korean("ko"),
    Portuguese("pt"),
    Russian("ru"),
    Spanish("es");

    public final String code;

    LanguageEnum(String code) {
        this.code = code;
    }
}
