/*
 * Subclass of MainApp adding no members, so it inherits all behaviour unchanged.
 */
package net.bridanor.learnenglishsynonyms;

import com.bridanor.englishOppositelib.MainApp;

public class Main extends MainApp {
}
