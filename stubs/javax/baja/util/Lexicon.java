// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The module's lexicon, /module.lexicon, read as properties. */
public final class Lexicon {
  public static Lexicon make(Class<?> cls) {
    Properties properties = new Properties();
    try (InputStream in = cls.getResourceAsStream("/module.lexicon")) {
      properties.load(in);
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return new Lexicon(properties);
  }

  private Lexicon(Properties properties) { this.properties = properties; }

  public String get(String key) { return properties.getProperty(key); }

  public String getText(String key) { return properties.getProperty(key, key); }

  private final Properties properties;
}
