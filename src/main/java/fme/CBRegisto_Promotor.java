/*
 * Binds the promoter identification page's widgets to named fields and reacts when those fields
 * change. The constructor looks up the page and registers one field per widget: combos backed by
 * lookup tables, text fields with validators, and three two-checkbox option groups. It then links
 * itself back to the page. on_update receives the tag of a changed field and pushes its effects
 * onto this page, the localisation page and other records: a concelho fills the district and NUTS
 * fields, a distrito filters the concelho combo, and the beneficiary type toggles controls. on_xml
 * adds table descriptions for coded combos, and validar gathers missing-field messages into one
 * group.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
    @Override
    public String getPagina() {return "PG2_Promotor";}
    /**
     * Stays null when the page is not loaded; every method below dereferences it, so they assume
     * construction got past the page lookup.
     */
    Frame_PG2_Promotor PAG = null;
    /**
     * Starts true and is switched to false by init() only once all fields have been registered.
     */
    boolean firstTimeUpdate = true;

    CBRegisto_Promotor()
    {
    	tag = "Promotor";
        PAG = (Frame_PG2_Promotor)fmeFrame.Paginas.getPage("PG2_Promotor");
        // Without the page the constructor stops here: started is not set, no fields are
        // registered and init() is not called.
        if (PAG== null) return; // Page might not be loaded
    	started = true;
        // The back reference lets the page reach this record.
        PAG.CBRegisto_Promotor = this;
        // Values for the two-checkbox option groups, paired with components in the order they are
        // added, so Consult_Nao goes with "0" and Consult_Sim with "1", which matches on_update
        // testing tem_consultor for "1".
        String opt2[] = {"0","1"};
        // The concelho, distrito and tipologia_beneficiario combos registered here are tags that
        // on_update reacts to below.
        Campos.add (new CHCampo_Combo ("concelho", CTabelas.ConcelhosF1, PAG.getJComboBox_Concelho(), this));
        Campos.add (new CHCampo_Combo ("distrito", CTabelas.Distritos, PAG.getJComboBox_Distrito(), this));
        Campos.add (new CHCampo_Combo ("tipologia_beneficiario", CTabelas.TipologiaBeneficiario, PAG.getJComboBox_Beneficiario(), this));
        Campos.add (new CHCampo_Text ("nif",      PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
        Campos.add (new CHCampo_Text ("nifap",      PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this));
        Campos.add (new CHCampo_Text ("nome",     PAG.getJTextField_Nome(),null,this));
        Campos.add (new CHCampo_Text ("morada",   PAG.getJTextField_Morada(),null));
        Campos.add (new CHCampo_Text ("localidade", PAG.getJTextField_Localidade(),null) );
        Campos.add (new CHCampo_Text ("codigo_postal",   PAG.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL) );
        Campos.add (new CHCampo_Text ("localidade_postal", PAG.getJTextField_LocPostal(), null) );
        Campos.add (new CHCampo_Text ("nuts_ii",   PAG.getJTextField_Regiao(), null) );
        Campos.add (new CHCampo_Text ("nuts_ii_d", PAG.getJTextField_RegiaoD(),null)  );
        Campos.add (new CHCampo_Text ("nuts_iii",   PAG.getJTextField_NutsIII(), null) );
        Campos.add (new CHCampo_Text ("nuts_iii_d", PAG.getJTextField_NutsIIID(),null)  );
        Campos.add (new CHCampo_Text ("telefone",   PAG.getJTextField_Telefone(),CFLib.VLD_TELEFONE) );
        Campos.add (new CHCampo_Text ("telefax",    PAG.getJTextField_Telefax(), CFLib.VLD_TELEFONE) );
        Campos.add (new CHCampo_Text ("email",      PAG.getJTextField_EMail(),CFLib.VLD_EMAIL) );
        Campos.add (new CHCampo_Text ("url",        PAG.getJTextField_URL(),null) );

        CHCampo_Opt tc;
        tc = new CHCampo_Opt ("tem_consultor", opt2, this);
        tc.addComponent (PAG.getJCheckBox_Consult_Nao());
        tc.addComponent (PAG.getJCheckBox_Consult_Sim());
        tc.dummy = PAG.jCheckBox_ConsultClear;
        Campos.add (tc);

        Campos.add (new CHCampo_Text ("consultor_nif", PAG.getJTextField_ConsNIF(), CFLib.VLD_NIF) );
        Campos.add (new CHCampo_Text ("consultor_nome", PAG.getJTextField_ConsNome(),null) );
        Campos.add (new CHCampo_Text ("consultor_morada", PAG.getJTextField_ConsMorada(),null) );
        Campos.add (new CHCampo_Text ("consultor_cod_postal",   PAG.getJTextField_ConsCodPostal(),CFLib.VLD_COD_POSTAL) );
        Campos.add (new CHCampo_Text ("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(), null) );
        Campos.add (new CHCampo_Text ("consultor_contacto", PAG.getJTextField_ConsContacto(), null) );
        Campos.add (new CHCampo_Text ("consultor_telefone", PAG.getJTextField_ConsTelefone(),CFLib.VLD_TELEFONE) );
        Campos.add (new CHCampo_Text ("consultor_email", PAG.getJTextField_ConsEmail(),CFLib.VLD_EMAIL )  );
        Campos.add (new CHCampo_Text ("tecnico_nome", PAG.getJTextField_NomeTecnico(),null )  );
        Campos.add (new CHCampo_Text ("tecnico_habilitacoes", PAG.getJTextField_HabTecnico(),null )  );
        Campos.add (new CHCampo_Text ("resp_nome", PAG.getJTextField_RespNome(),null)  );
        Campos.add (new CHCampo_Text ("resp_funcao", PAG.getJTextField_RespFunc(),null )  );
        Campos.add (new CHCampo_Text ("resp_telefone", PAG.getJTextField_RespTelef(),CFLib.VLD_TELEFONE,this)  );
        Campos.add (new CHCampo_Text ("resp_email", PAG.getJTextField_RespEMail(),CFLib.VLD_EMAIL,this )  );

        CHCampo_Opt entidade;
        entidade = new CHCampo_Opt ("entidade", opt2, this);
        entidade.addComponent (PAG.getJCheckBox_Privada1());
        entidade.addComponent (PAG.getJCheckBox_Publica1());
        entidade.dummy = PAG.jCheckBox_PessoaClear;
        Campos.add (entidade);

        CHCampo_Opt zif;
        zif = new CHCampo_Opt ("adesao_zif", opt2, this);
        zif.addComponent (PAG.getJCheckBox_ZIFNao());
        zif.addComponent (PAG.getJCheckBox_ZIFSim());
        zif.dummy = PAG.jCheckBox_ClearZif;
        Campos.add (zif);

        // Runs last, so firstTimeUpdate only turns false after a fully built record.
        init();
    }

    void init(){
    	firstTimeUpdate = false;
    }
    /**
     * The blocks are separate ifs rather than else-ifs, so tipologia_beneficiario passes through
     * both its blocks in order. The adesao_zif block at the end runs for every tag.
     */
    @Override
    void on_update (String tag)
    {
        // ElabForfetaria may not exist yet, hence the null guard. Any value other than "1",
        // including empty, writes "0" to elaboracao.
        if (tag.equals("tem_consultor") && CBData.ElabForfetaria != null)
        {
            if( getByName ("tem_consultor").getStringValue().equals("1")){
                CBData.ElabForfetaria.getByName("elaboracao").setStringValue("1");
            }else{
            	CBData.ElabForfetaria.getByName("elaboracao").setStringValue("0");
            }
        }
        if (tag.equals("tipologia_beneficiario"))
        {
        	// The parameter configuration is rebuilt before the localisation page is adjusted for
        	// the new beneficiary type.
        	CBData.Params.mount_config(1);
        	System.out.println(tag+ " "+getByName("tipologia_beneficiario").v );

        	// Codes "001" and "014" enable the agro-forestry controls; any other code, including
        	// empty, disables them.
        	if(  getByName("tipologia_beneficiario").v.equals("001") || getByName("tipologia_beneficiario").v.equals("014")){
        		CBData.RegistoLocalizacao.PAG.enableAgroFlor(true);
        	}else{
        		CBData.RegistoLocalizacao.PAG.enableAgroFlor(false);
        	}

        	// For codes other than "003" and "004", actframe is called only while the
        	// afforestation checkbox on the localisation page is ticked.
        	if((!getByName("tipologia_beneficiario").v.equals("003")) && (!getByName("tipologia_beneficiario").v.equals("004"))){
        		if( CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoAgricola().isSelected() ){
        			CBData.RegistoLocalizacao.PAG.actframe();
        		}
        	}
        }
        if (tag.equalsIgnoreCase("tipologia_beneficiario"))
        {
        	// The producers-count field is shown only for "003" and "004". Otherwise it is hidden
        	// and the stored nprodutores value is emptied, and validar checks that value only
        	// while the field is visible.
        	if(!getByName("tipologia_beneficiario").v.equalsIgnoreCase("003") && !getByName("tipologia_beneficiario").v.equalsIgnoreCase("004")){
        		PAG.getJTextFieldNProdutores().setVisible(false);
        		PAG.showLabelNProdutores(false);
        		CBData.RegistoLocalizacao.getByName("nprodutores").setStringValue("");
        	}else{
        		PAG.getJTextFieldNProdutores().setVisible(true);
        		PAG.showLabelNProdutores(true);
        	}

        	if( getByName("tipologia_beneficiario").v.equalsIgnoreCase("005") ){
        		CBData.LocalInvestimentos.on_update("form_explora", 0, "", "");
        	}else{
        		CBData.LocalInvestimentos.on_update("form_explora", 0, "", "");
        	}

        	// For "003", ZIF adhesion is forced to "0" and both checkboxes are locked. The ZIF
        	// button is enabled only if pgf_zif_aprovado is "0" and insercao_zif is "1", and that
        	// test reads insercao_zif before the final block of this method sets it.
        	if( getByName("tipologia_beneficiario").v.equalsIgnoreCase("003") ){
        		//se tem zif gerido por associação mostrar botão zif

        		if( CBData.RegistoLocalizacao.getByName("pgf_zif_aprovado").v.equalsIgnoreCase("0") &&
        			CBData.RegistoLocalizacao.getByName("insercao_zif").v.equalsIgnoreCase("1")){
        			((Frame_PG5_Localizacao)fmeFrame.Paginas.getPage("PG5_Localizacao")).getJButtonZIF().setEnabled(true);
            	}
        		// Example: switching to "003" sets adesao_zif to "0", so the final block of this
        		// method then writes "1" into insercao_zif.
        		getByName("adesao_zif").setStringValue("0");
        		PAG.getJCheckBox_ZIFNao().setEnabled(false);
        		PAG.getJCheckBox_ZIFSim().setEnabled(false);
        	}else{
        		PAG.getJCheckBox_ZIFNao().setEnabled(true);
        		PAG.getJCheckBox_ZIFSim().setEnabled(true);

        		// Leaving adesao_zif empty makes the final block skip it and makes validar demand
        		// a choice.
        		getByName("adesao_zif").clear();
        		((Frame_PG5_Localizacao)fmeFrame.Paginas.getPage("PG5_Localizacao")).getJButtonZIF().setEnabled(false);
        		CBData.RegistoLocalizacao.getByName("insercao_zif").clear();
        	}

        	PAG.repaint();
        }


        if (tag.equals("ano_candid"))
        {
        	int ano = 0;
        	try{
        		ano = Integer.parseInt(PAG.getjTextField_AnoCand().getText()	);
        	}catch(Exception e)
        	{
        	}
		}

        if (tag.equals("concelho"))
        {
            String concelho = getByName ("concelho").getStringValue();
            // The first two characters of the concelho code give the district code, columns 5 and
            // 2 of Concelhos give the NUTS II and NUTS III codes, and NUTS2/NUTS3 supply their
            // descriptions. An empty concelho clears the four NUTS fields but leaves distrito as
            // it is.
            if (concelho.length()>0){
                String nuts_ii = CTabelas.Concelhos.lookup(0,concelho, 5);
                String nuts_iii = CTabelas.Concelhos.lookup(0,concelho, 2);
                getByName ("distrito"      ).setStringValue(concelho.substring(0,2));
                getByName ("nuts_ii"      ).setStringValue(nuts_ii);
                getByName ("nuts_ii_d"    ).setStringValue(CTabelas.NUTS2.getDesign(nuts_ii));
                getByName ("nuts_iii"     ).setStringValue(nuts_iii);
                getByName ("nuts_iii_d"   ).setStringValue(CTabelas.NUTS3.getDesign(nuts_iii));
                String sScore = CTabelas.Concelhos.lookup(0,concelho, 6);
            }else{
                getByName ("nuts_iii_d"      ).setStringValue("");
                getByName ("nuts_iii"      ).setStringValue("");
                getByName ("nuts_ii_d"      ).setStringValue("");
                getByName ("nuts_ii"      ).setStringValue("");
            }
        }
        if (tag.equals("distrito"))
        {
            String distrito = getByName ("distrito").getStringValue();
            String concelho = getByName ("concelho").getStringValue();

            // An empty district removes the filter and refills the combo with every concelho.
            if (distrito.length()==0)
            {
                CTabelas.ConcelhosF1.clear_filter();
                CTabelas.ConcelhosF1._populateComboBox (PAG.getJComboBox_Concelho());
            }
            else
            {
                // The combo is refiltered on column 3 only when no concelho is chosen or the
                // chosen one starts with another district code. With distrito "11", concelho
                // "1106" keeps its selection, while "0301" triggers a refilter.
                if (concelho.length()==0 || ! distrito.equals(concelho.substring(0,2)))
                {
                    CTabelas.ConcelhosF1.set_filter (3,distrito);
                    CTabelas.ConcelhosF1._populateComboBox (PAG.getJComboBox_Concelho());
                }
            }
        }
        // If adesao_zif is empty this does nothing. Otherwise a value of "0" marks insercao_zif as
        // "1".
        if( !getByName ("adesao_zif").isEmpty() ){
        	if( getByName ("adesao_zif").v.equalsIgnoreCase("0")){
        		CBData.RegistoLocalizacao.getByName("insercao_zif").setStringValue("1");
        	}
        }
    }

    /**
     * The three coded combos delegate to on_xml_d with the table that describes their codes;
     * concelho uses the full Concelhos table rather than the filtered ConcelhosF1. Any other tag
     * contributes "".
     */
    @Override
    String on_xml (String tag)
    {
        if (tag.equals("concelho")) return on_xml_d (tag,CTabelas.Concelhos);
        else if (tag.equals("distrito")) return on_xml_d (tag,CTabelas.Distritos);
        else if (tag.equals("tipologia_beneficiario")) return on_xml_d (tag,CTabelas.TipologiaBeneficiario);
        else return "";
    }

    /**
     * extract() first copies widget values into the fields. Each check then adds a message, none
     * stops the others, and the group is returned even when empty.
     */
    @Override
    CHValid_Grp validar()
    {
        CHValid_Grp err_list = new CHValid_Grp (this,"Identificação do Promotor");
        extract();
        Frame_PG2_Promotor page2 = (Frame_PG2_Promotor)fmeFrame.Paginas.getPage("PG2_Promotor");

        // The XOR flags both an unticked pair and a pair with both boxes ticked.
        if (!( page2.getJCheckBox_Privada1().isSelected() ^ page2.getJCheckBox_Publica1().isSelected() ) )
            err_list.add_msg (new CHValid_Msg ("entidade", "Entidade - %o"));

        if (getByName("nif").isEmpty())
            err_list.add_msg (new CHValid_Msg ("nif", "Nº de Identificação Fiscal - %o"));
        if (getByName("nifap").isEmpty())
            err_list.add_msg (new CHValid_Msg ("nifap", "Nifap - %o"));

        if (getByName("nome").isEmpty())
            err_list.add_msg (new CHValid_Msg ("nome", "Nome ou Designação Social - %o"));
        if (getByName("morada").isEmpty())
            err_list.add_msg (new CHValid_Msg ("morada", "Morada (Sede Social) - %o"));
        if (getByName("localidade").isEmpty())
            err_list.add_msg (new CHValid_Msg ("localidade", "Localidade - %o"));
        if (getByName("codigo_postal").isEmpty())
            err_list.add_msg (new CHValid_Msg ("codigo_postal", "Código Postal - %o"));
        if (getByName("localidade_postal").isEmpty())
            err_list.add_msg (new CHValid_Msg ("localidade_postal", "Código Postal (localidade) - %o"));
        
        if (getByName("distrito").isEmpty())
            err_list.add_msg (new CHValid_Msg ("distrito", "Distrito - %o"));
        if (getByName("concelho").isEmpty())
            err_list.add_msg (new CHValid_Msg ("concelho", "Concelho - %o"));
        if (getByName("telefone").isEmpty())
            err_list.add_msg (new CHValid_Msg ("telefone", "Telefone - %o"));
        if (getByName("email").isEmpty())
            err_list.add_msg (new CHValid_Msg ("email", "E-mail - %o"));
        if (getByName("tipologia_beneficiario").isEmpty())
            err_list.add_msg (new CHValid_Msg ("tipologia_beneficiario", "Tipologia de Beneficiário - %o"));
        if (getByName("adesao_zif").isEmpty()){
            err_list.add_msg (new CHValid_Msg ("adesao_zif", "Adesão a ZIF - %o"));
        }
        // Visibility follows the beneficiary type set in on_update, so the producers count is
        // required only for "003" and "004".
        if( PAG.getJTextFieldNProdutores().isVisible()){
        	if( CBData.RegistoLocalizacao.getByName("nprodutores").isEmpty() ){
        		err_list.add_msg (new CHValid_Msg ("adesao_zif", "Nº de produtores - %o"));
        	}
        }



        if (getByName("resp_nome").isEmpty())
            err_list.add_msg (new CHValid_Msg ("resp_nome", "Nome (Responsável da Operação - %o"));
        if (getByName("resp_funcao").isEmpty())
            err_list.add_msg (new CHValid_Msg ("resp_funcao", "Função (Responsável da Operação - %o"));
        if (getByName("resp_telefone").isEmpty())
            err_list.add_msg (new CHValid_Msg ("resp_telefone", "Telefone (Responsável da Operação - %o"));
        if (getByName("resp_email").isEmpty())
            err_list.add_msg (new CHValid_Msg ("resp_email", "Email (Responsável da Operação - %o"));
        if (getByName("tem_consultor").isEmpty())
            err_list.add_msg (new CHValid_Msg ("tem_consultor", "Entidade Consultora - %o"));
        // The consultant details are required only when the Sim checkbox on the page is ticked;
        // that is read from the widget, not from tem_consultor.
        if (page2.getJCheckBox_Consult_Sim().isSelected())
        {
            if (getByName("consultor_nif").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_nif", "Nº de Identificação Fiscal (Consultor)- %o"));
            if (getByName("consultor_nome").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_nome", "Nome ou Designação (Consultor)- %o"));
            if (getByName("consultor_morada").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_morada", "Morada (Sede Social) (Consultor)- %o"));
            if (getByName("consultor_cod_postal").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_cod_postal", "Código Postal (Consultor)- %o"));
            if (getByName("consultor_loc_postal").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_loc_postal", "Código Postal (Localidade) (Consultor)- %o"));
            if (getByName("consultor_contacto").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_contacto", "Contacto (Consultor)- %o"));
            if (getByName("consultor_telefone").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_telefone", "Telefones(s) (Consultor)- %o"));
            if (getByName("consultor_email").isEmpty())
                err_list.add_msg (new CHValid_Msg ("consultor_email", "Email (Consultor)- %o"));
            if (getByName("tecnico_nome").isEmpty())
                err_list.add_msg (new CHValid_Msg ("tecnico_nome", "Nome do técnico responsável pela elaboração/acompanhamento (Consultor)- %o"));
            if (getByName("tecnico_habilitacoes").isEmpty())
                err_list.add_msg (new CHValid_Msg ("tecnico_habilitacoes", "Habilitações do responsável pela elaboração do pedido de apoio (Consultor)- %o"));
        }
        // Only a declared consultant is compared with the promoter.
        if( page2.getJCheckBox_Consult_Sim().isSelected() && getByName("nif").getStringValue().equals(getByName("consultor_nif").getStringValue()) )
        {
        	// The match is exact string equality, so with Sim ticked and both NIFs empty this
        	// message comes on top of the missing-NIF one.
        	err_list.add_msg (new CHValid_Msg ("consultor_nif", "O NIF da entidade consultora não pode ser o mesmo que o do promotor") );
        }

        return err_list;
    }
}
