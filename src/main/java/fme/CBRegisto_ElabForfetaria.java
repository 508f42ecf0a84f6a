package fme;

import javax.swing.JCheckBox;

/**
 * Registo of the project elaboration box of page CaractInvInfra, kept equal to tem_consultor by
 * CBRegisto_Promotor.
 */
class CBRegisto_ElabForfetaria extends CBRegisto
{
    @Override
    public String getPagina() {return "CaractInvInfra";}
    Frame_CaractInvInfra PAG = null;

    CBRegisto_ElabForfetaria()
    {
        tag = "ElabForfetaria";
        PAG = (Frame_CaractInvInfra)fmeFrame.Paginas.getPage("CaractInvInfra");
        // Without the page the block stays not started, with no fields and no XML.
        if (PAG == null) return;
        started = true;
        // A single box whose only value is "1"; a new unattached box is the dummy.
        String opt1[] = { "1" };
        CHCampo_Opt elab = new CHCampo_Opt ("elaboracao", opt1, this);
        // The page's box is the only control bound to the field.
        elab.addComponent (PAG.getJCheckbox_Elab());
        elab.dummy = new JCheckBox();
        Campos.add (elab);
    }
}
