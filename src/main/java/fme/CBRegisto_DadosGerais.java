/*
 * Binds the general-data fields to widgets on the PG2_Promotor page and checks them. A change of
 * forfetaria shows or hides the VAT group, filters the beneficiary list by "F" or "A" and selects
 * and locks a matching checkbox on the A0_Params page.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto
{
  public String getPagina() {return "PG2_Promotor";}

  Frame_PG2_Promotor PAG = null;
  Frame_A0_Params PAG2;
  
  boolean firstTimeUpdate=true;

  CBRegisto_DadosGerais()
  {
    tag = "DadosGerais";

    PAG  = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
    PAG2 = (Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params"); 
  
    // Without the page no fields are registered and started stays false.
    if (PAG == null) return;

    started = true;

    Campos.add(new CHCampo_Text("forfetaria", PAG.getjTextField_H(), null, this));
    Campos.add(new CHCampo_Text("ano_candidatura", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
    CHCampo_Opt aut = new CHCampo_Opt("autoriza_dados",this);
    // Selected maps to "1" and not selected to "0"; the dummy checkbox gives the option a cleared
    // state.
    aut.setOptions("1","0");
    aut.addComponent(PAG.getJCheckBox_AutSim());
    aut.dummy=PAG.jCheckBox_AutClear;
    Campos.add(aut);        
    init();
  }

  /**
   * Seeds the year from the current ano_inicial, so a configured start year must be set before
   * this runs.
   */
  void init()
  { getByName("ano_candidatura").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
    on_update("ano_candidatura");
    
    firstTimeUpdate=false;
  }

  void on_update(String tag)
  { System.out.println("Updated forfetaria to: "+ getByName("forfetaria").getStringValue());
  
    
	  
	  
    if (tag.equals("forfetaria"))
    { if (getByName("forfetaria").getStringValue().equals("1"))
      { PAG.showIVAGroup(false);
    	CTabelas.TipologiaBeneficiarioF1.set_filter(2, "F"); 
    	CTabelas.TipologiaBeneficiarioF1._populateComboBox(PAG.getJComboBox_Beneficiario());
    	if (!PAG2.getJCheckBox_Florestais().isSelected() ) {
    		PAG2.getJCheckBox_Florestais().setSelected(true);
    		PAG2.lock();
    	}
      }
      else 
      if (!CBData.Promotor.getByName("entidade").getStringValue().equals("1"))  
      {PAG.showIVAGroup(true);
    	CTabelas.TipologiaBeneficiarioF1.set_filter(2, "A"); 
    	CTabelas.TipologiaBeneficiarioF1._populateComboBox(PAG.getJComboBox_Beneficiario());
    	if (!PAG2.getJCheckBox_AgroFlorestais().isSelected() ) {
    		PAG2.getJCheckBox_AgroFlorestais().setSelected(true);
    		PAG2.lock();
    	}
      	
      }
    }



    if (tag.equals("ano_candidatura"))
    { int aI = CFLib.VLD_ANO_CAND.ano_inicial;
      int aF = aI+CBData.MAX_ANO_INV-1;
      

    }
  }

  /**
   * extract() runs first so the checks see current widget values; a null list is replaced by a new
   * "Dados Gerais" group.
   */
  CHValid_Grp validar(CHValid_Grp err_list)
  { if (err_list == null) err_list = new CHValid_Grp(this, "Dados Gerais"); 

 
    extract();

    
    if (getByName("ano_candidatura").isEmpty())
      err_list.add_msg(new CHValid_Msg("ano_candidatura", "Ano de Candidatura - %o"));
   if (getByName("autoriza_dados").isEmpty())
      err_list.add_msg(new CHValid_Msg("autoriza_dados", "Autorização de dados - %o"));

  
    return err_list;
  }
}
