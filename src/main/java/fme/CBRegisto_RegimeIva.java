/*
 * Binds the promoter page's VAT controls to three fields: a six-way regime_iva option group, a
 * single-checkbox inscrito group and the pro_rata rate. A change to either option sets the showIVA
 * flag on the operation characteristics page and refreshes four other records' UIs. isIva reports
 * whether the regime is one of three codes. validar appends VAT messages to a given group or a new
 * one, and skips the checks for a flat-rate form or when the promoter's entidade is "1".
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_RegimeIva extends CBRegisto
{
	@Override
    public String getPagina() {return "PG2_Promotor";}
    Frame_PG2_Promotor PAG  = null;

    CBRegisto_RegimeIva()
    {
        tag = "RegimeIva";
        PAG = (Frame_PG2_Promotor)fmeFrame.Paginas.getPage("PG2_Promotor");
        if (PAG== null) return; // Page might not be loaded
    	started = true;
        // Codes paired with checkboxes in the order they are added: RN "0", AR "1", PR "2", art9
        // "3", art2 "4", art53 "5".
        String opt6[] = {"0","1","2","3","4","5"};
        CHCampo_Opt iva;
        iva = new CHCampo_Opt ("regime_iva", opt6, this);
        iva.addComponent (PAG.getJCheckBox_RN());
        iva.addComponent (PAG.getJCheckBox_AR());
        iva.addComponent (PAG.getJCheckBox_PR());
        iva.addComponent (PAG.getJCheckBox_art9());
        iva.addComponent (PAG.getJCheckBox_art2());
        iva.addComponent (PAG.getJCheckBox_art53());
        iva.dummy = PAG.jCheckBox_IvaClear;
        Campos.add (iva);
        String opt1[] = { "1" };
        iva = new CHCampo_Opt ("inscrito", opt1, this);
        // One checkbox with the single value "1"; the field is empty while it is unticked.
        iva.addComponent (PAG.getJCheckBox());
        iva.dummy = new JCheckBox();
        Campos.add (iva);
        Campos.add (new CHCampo_Text ("pro_rata"         , PAG.getJTextField_Taxa(), CFLib.VLD_PERC,this));
    }

    /**
     * True for codes "0", "2" and "4"; an empty regime gives false.
     */
    public boolean isIva()
    {
    	return getByName("regime_iva").v.equals("0") ||
    		   getByName("regime_iva").v.equals("2") ||
    		   getByName("regime_iva").v.equals("4");
    }
    /**
     * After the inherited clear resets the fields, the rate field and its label are hidden.
     */
    @Override
    void clear()
    {
        super.clear();
        PAG.getJTextField_Taxa   ().setVisible(false);
        PAG.getJLabel_Taxa       ().setVisible(false);
    }
    @Override
    void on_update (String tag)
    {
        Frame_PG11_CaractOperacao PAG11;
        // Any change to inscrito turns showIVA off before the dependent pages are refreshed.
        if (tag.equalsIgnoreCase("inscrito"))
        {
        	PAG11 = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
    		PAG11.showIVA = false;
        	CBData.CaractOperacao11.updateUI();
        	CBData.CaractIntervencoes.updateUI();
        	CBData.Caract3T.updateUI();
            CBData.elab.updateUI();
        }

        if (tag.equalsIgnoreCase("regime_iva"))
        {
            // Codes "1", "2" and "3" can show VAT; any other code, including empty, hides it. For
            // example, regime "2" with forfetaria "0" and entidade "0" gives true, but entidade
            // "1" forces false.
            if( !(getByName ("regime_iva").v.equalsIgnoreCase("1") ||
        		  getByName ("regime_iva").v.equalsIgnoreCase("2") ||
        		  getByName ("regime_iva").v.equalsIgnoreCase("3")	)){
        		PAG11 = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
        		if(PAG11!=null) PAG11.showIVA = false;
	        	CBData.CaractOperacao11.updateUI();
	        	CBData.CaractIntervencoes.updateUI();
	        	CBData.Caract3T.updateUI();
	            CBData.elab.updateUI();
            }else{
        		PAG11 = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
        		if( PAG11!=null){
	        		// Only a default; the forfetaria and entidade checks below decide the final
	        		// value.
	        		PAG11.showIVA = true;

	        		if(CBData.DadosGerais.getByName("forfetaria").getStringValue().equals("0") ){
	        			PAG11.showIVA = true;
	        		}else{
	        			PAG11.showIVA = false;
	        		}
	        		if( CBData.Promotor.getByName("entidade").v.equalsIgnoreCase("1") ){
	        			PAG11.showIVA = false;
	        		}
        		}

	        	CBData.CaractOperacao11.updateUI();
	        	CBData.CaractIntervencoes.updateUI();
	        	CBData.Caract3T.updateUI();
	            CBData.elab.updateUI();
            }
        }
    }

    /**
     * A caller can pass an existing group to collect into; with null, a new titled group is
     * created.
     */
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if (err_list == null)
            err_list = new CHValid_Grp (this,"Enquadramento do Regime do IVA");

        extract();

        // With forfetaria "1" or entidade "1" no VAT check runs, and the group returns unchanged.
        if( CBData.DadosGerais.getByName("forfetaria").getStringValue().equals("1")) return err_list;
        if( CBData.Promotor.getByName("entidade").getStringValue().equals("1")) return err_list;

        // Either inscrito or a regime choice is enough; the error arises only when both are empty.
        if (getByName ("inscrito").isEmpty() && getByName ("regime_iva").isEmpty())
        {
            err_list.add_msg (new CHValid_Msg ("regime_iva", "Regime de Iva - %o"));
        }
        // The pro-rata regime needs its rate.
        if (PAG.getJCheckBox_PR().isSelected() && PAG.getJTextField_Taxa().getText().isEmpty())
            err_list.add_msg (new CHValid_Msg ("regime_iva", "Taxa - %o"));
        return err_list;
    }
}
