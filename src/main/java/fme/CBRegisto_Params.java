/*
 * Holds the parameters page and picks the XML configuration set from the afforestation checkboxes
 * on the location page. mount_config reads those boxes and the promoter typology, then
 * reconfigures the main frame. It depends on CBData.RegistoLocalizacao and
 * CBData.LocalInvestimentos already being built.
 */
package fme;

class CBRegisto_Params extends CBRegisto
{
    public String getPagina() { return pag; }
    
    Frame_A0_Params PAG = null;
    String pag = null;
    
    CBRegisto_Params()
    {
        pag = "A0_Params";
        tag = "Params";
        PAG = (Frame_A0_Params)fmeFrame.Paginas.getPage(pag);
        if(PAG == null) return;
        PAG.CBData_Params = this;
        started = true;
    }
    
    void on_update(String tag)
    {
        
    }
    
    /**
     * config[1] starts as fme-base.xml, and the forfetaria branch sets that same value. Any of the
     * three afforestation boxes gives fme-default.xml when the typology is "003" or "004" and the
     * agricultural box is set, otherwise fme-default3.xml. The agro-forestry box, checked last,
     * overrides with fme-default2.xml. Example: only the forest box with typology "003" gives
     * fme-default3.xml.
     */
    void mount_config(int page)
    {
        String[] config = {"cfg-default.xml", "fme-base.xml"};
        boolean FAgro = CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoAgricola().isSelected();
        boolean FAband = CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoAbandonadas().isSelected();
        boolean FFlor = CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoFlorestais().isSelected();
        boolean FAgroFlor = CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoAgroFlorestais().isSelected();
        
        if(!CBData.DadosGerais.getByName("forfetaria").getStringValue().isEmpty())
            config[1] = "fme-base.xml";
        
        if(FAgro || FAband || FFlor)
        {
            config[1] = "fme-default.xml";
            String id_tipo_prom = CBData.Promotor.getByName("tipologia_beneficiario").v;
            if((id_tipo_prom.equals("003") || id_tipo_prom.equals("004")) && FAgro){config[1] = "fme-default.xml";}
            else {config[1] = "fme-default3.xml";}
        }
        if(FAgroFlor)
        {
            config[1] = "fme-default2.xml";
        }
        
        fmeMain.frame.reconfig(config);
        // While XML is being read, the page is not selected; infrastructure shows unless
        // agro-forestry is chosen.
        if(!CBData.reading_xml) fmeMain.frame.select_page(page);
        CBData.LocalInvestimentos.PAG.showInfra(!FAgroFlor);
    }
    
    /**
     * Adds one message to the caller's group when the agro-forestry box on this page is selected.
     */
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if(PAG.getJCheckBox_AgroFlorestais().isSelected())
            err_list.add_msg(new CHValid_Msg("Ordenamento e Recuperação de Povoamentos", "Ordenamento e Recuperação de Povoamentos - %o"));
        return err_list;
    }
}
