package fme;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Validation tree node: a page or a block, holding messages and sub-groups. The owner block
 * leads a message back to its page.
 */
class CHValid_Grp extends DefaultMutableTreeNode
{
  XMLDataHandler owner = null;
  String caption;
  int n_erros = 0;

  CHValid_Grp(String _caption)
  { super(_caption);
    caption = _caption;
  }

  CHValid_Grp(XMLDataHandler _owner, String _caption)
  { this(_caption);
    owner = _owner;
  }

  void add_msg(CHValid_Msg msg)
  { add(msg);
    n_erros++;
    // The label shows the running count, for example "caption (3)".
    setUserObject(caption+" ("+n_erros+")");
  }

  void add_grp(CHValid_Grp grp)
  { if (grp == null || grp.n_erros == 0) return;
    add(grp);
    // Counts add up to the parent, so a page shows the total of its blocks.
    n_erros += grp.n_erros;
    setUserObject(caption+" ("+n_erros+")");
  }

  String getPagina()
  { if (owner instanceof CBRegisto) return ((CBRegisto) owner).getPagina();
    if (owner instanceof CBTabela) return ((CBTabela) owner).getPagina();
    // Other owners, and groups without an owner, give null.
    return null;
  }
}
