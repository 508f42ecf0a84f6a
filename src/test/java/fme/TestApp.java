package fme;

/**
 * Starts the program once per test JVM the way fmeMain does (without the update check and the
 * network), and clears it for every later test.
 */
class TestApp
{
  static fmeFrame frame = null;

  static fmeFrame start()
  { if (frame == null)
    { fmeMain.frame = frame = new fmeFrame(new String[] {"cfg-default.xml", "fme-default.xml", "fme-default2.xml"});
      new CTabelas();
      new CBData();
      fmeMain.componente = CBData.componente;
      fmeMain.create_TempFolder();
    }
    CBData.clear();
    frame.reconfig(new String[] {"cfg-default.xml", "fme-empty.xml"});
    frame.select_page(0);
    return frame;
  }
}
