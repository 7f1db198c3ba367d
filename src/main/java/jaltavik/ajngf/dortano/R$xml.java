/*
 * Holds integer IDs of three XML resources as constants; instances are blocked.
 */
package jaltavik.ajngf.dortano;

public final class R$xml {
  public static final int backup_rules = 2132017152;

  public static final int data_extraction_rules = 2132017153;

  public static final int network_config = 2132017155;

  private R$xml() {}
}
