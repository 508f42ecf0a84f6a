/*
 * Keeps the operation-location page's form fields in step with the Swing page that shows them. The
 * constructor binds each field, by tag, to a component on the location page, plus one component on
 * the promoter page. on_update reacts to a changed tag. It checks date ranges, shows or hides
 * parts of the page, and passes the ZIF choice, the selected component and the investment years to
 * shared CBData objects. validar gathers the required-field and date-order messages for the page.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Field registry for the location page; each entry in Campos is found again by its tag through
 * getByName.
 */
class CBRegisto_Localizacao extends CBRegisto
{
    public String getPagina() { return "PG5_Localizacao"; }
    Frame_PG5_Localizacao PAG = null;
    Frame_PG2_Promotor PAG2 = null;
    
    /**
     * Pattern shared by the two fixed bounds below; the dates in on_update are parsed with local
     * formats of the same pattern.
     */
    private DateFormat formato_data = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Earliest date accepted for the investment dates in on_update.
     */
    private Date dti;
    /**
     * Latest date accepted for the investment dates in on_update.
     */
    private Date dtf;
    
    CBRegisto_Localizacao()
    {
        try{
            dti = formato_data.parse("2010-10-13");
            dtf = formato_data.parse("2014-12-31");
        }catch(ParseException e){e.printStackTrace();}
        
        tag = "Operacao";
        // Both pages are fetched from the shared page registry, so the pages must exist before
        // this record is built.
        PAG = (Frame_PG5_Localizacao)fmeFrame.Paginas.getPage("PG5_Localizacao");
        PAG2 = (Frame_PG2_Promotor)fmeFrame.Paginas.getPage("PG2_Promotor");
        
        // Without the location page, nothing is bound and started stays unset.
        if(PAG == null) return;
        
        started = true;
        
        String[] option = {"0", "1"};
        // Same two values in reverse order, used only by the single-checkbox pgf_apresentado
        // field.
        String[] option2 = {"1", "0"};
        
        Campos.add(new CHCampo_Text("designacao_florestal", PAG.getJTextField_desigFlorestal(), null, this));
        Campos.add(new CHCampo_Text("nuts2", PAG.getJTextField_NutsIID(), null, this));
        Campos.add(new CHCampo_Text("nuts3", PAG.getJTextField_NutsIIID(), null, this));
        Campos.add(new CHCampo_Text("prof", PAG.getJTextField_Prof(), null, this));
        
        CHCampo_Opt ins_zif = new CHCampo_Opt("insercao_zif", option, this);
        ins_zif.addComponent(PAG.getJCheckBox_ZIFNao());
        ins_zif.addComponent(PAG.getJCheckBox_ZIFSim());
        // The dummy box is set on the three Sim/Não pairs (ZIF and the two person types) and on no
        // other field.
        ins_zif.dummy = PAG.jCheckBox_ZIFClear;
        Campos.add(ins_zif);
        
        Campos.add(new CHCampo_Text("designacao_zif", PAG.getJTextField_designZIF(), null, this));
        Campos.add(new CHCampo_Text("pgf_referencia", PAG.getJTextField_ZIF_PGFRef(), null, this));
        Campos.add(new CHCampo_Text("pgf_dimensao", PAG.getJTextField_ZIF_PGFDim(), CFLib.VLD_VALOR_S0, this));
        CHCampo_Opt zif_pgf = new CHCampo_Opt("pgf_zif_aprovado", option, this);
        zif_pgf.addComponent(PAG.getJCheckBox_PGFNao());
        zif_pgf.addComponent(PAG.getJCheckBox_PGFSim());
        Campos.add(zif_pgf);
        CHCampo_Opt zif_pgfapresenta = new CHCampo_Opt("pgf_apresentado", option2, this);
        zif_pgfapresenta.addComponent(PAG.getJCheckBox_PGFapresentado());
        Campos.add(zif_pgfapresenta);
        Campos.add(new CHCampo_Text("diploma1", PAG.getJTextField_Diploma1(), null, this));
        Campos.add(new CHCampo_Text("diploma2", PAG.getJTextField_Diploma2(), null, this));
        Campos.add(new CHCampo_Text("diploma3", PAG.getJTextField_Diploma3(), null, this));
        Campos.add(new CHCampo_Text("diploma_data", PAG.getJTextField_Diploma4(), CFLib.VLD_DATA, this));
        
        CHCampo_Opt PessoaSingular = new CHCampo_Opt("pessoa_singular", option, this);
        PessoaSingular.addComponent(PAG.getJCheckBox_PessoaSingularNao());
        PessoaSingular.addComponent(PAG.getJCheckBox_PessoaSingularSim());
        PessoaSingular.dummy = PAG.jCheckBox_PessoaSingularClear;
        Campos.add(PessoaSingular);
        
        CHCampo_Opt PessoaColectiva = new CHCampo_Opt("pessoa_colectiva", option, this);
        PessoaColectiva.addComponent(PAG.getJCheckBox_PessoaColectivaNao());
        PessoaColectiva.addComponent(PAG.getJCheckBox_PessoaColectivaSim());
        PessoaColectiva.dummy = PAG.jCheckBox_PessoaColectivaClear;
        Campos.add(PessoaColectiva);
        
        CHCampo_Opt agroFlor2 = new CHCampo_Opt("a2322", option, this);
        agroFlor2.addComponent(PAG.getJCheckBox_SubAccao2322());
        Campos.add(agroFlor2);
        
        CHCampo_Opt florAgro = new CHCampo_Opt("florestacao_agricolas", option, this);
        florAgro.addComponent(PAG.getJCheckBox_FlorestacaoAgricola());
        Campos.add(florAgro);
        CHCampo_Opt florAban = new CHCampo_Opt("florestacao_abandonadas", option, this);
        florAban.addComponent(PAG.getJCheckBox_FlorestacaoAbandonadas());
        Campos.add(florAban);
        CHCampo_Opt florFlor = new CHCampo_Opt("florestacao_florestais", option, this);
        florFlor.addComponent(PAG.getJCheckBox_FlorestacaoFlorestais());
        Campos.add(florFlor);
        CHCampo_Opt agroFlor = new CHCampo_Opt("instalacao_agro_florestais", option, this);
        agroFlor.addComponent(PAG.getJCheckBox_FlorestacaoAgroFlorestais());
        Campos.add(agroFlor);
        
        Campos.add(new CHCampo_Text("investimento_total", PAG.getJTextField_InvestimentoTotal(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text("inicio_investimento", PAG.getJTextField_DataInicioInvestimento(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("fim_investimento", PAG.getJTextField_DataFimInvestimento(), CFLib.VLD_DATA, this));
        
        // Bound to a component of the promoter page rather than this one, and built without the
        // owning record; clear() skips it by tag.
        Campos.add(new CHCampo_Text("nprodutores", PAG2.getJTextFieldNProdutores(), CFLib.VLD_INT));
        getByName("a2322").setStringValue("1");
    }
    
    /**
     * Dispatches on the changed field's tag; several independent if blocks can run for one tag,
     * and the a2321/a2322 block returns after its layout work.
     */
    void on_update(String tag)
    {
        
        // Bounds check for the start date. For example, 2009-05-01 is before dti and is cleared,
        // and 2015-01-02 is after dtf and is cleared.
        if(tag.equals("inicio_investimento") && !getByName("inicio_investimento").isEmpty()){
            DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = new Date();
            
            // Text that does not parse is refused and cleared, without the range checks below.
            try{ dt = data.parse(getByName("inicio_investimento").v); }
            catch(ParseException e){
                JOptionPane.showMessageDialog(null, "Data inválida (aaaa-mm-dd)", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("inicio_investimento").clear();
                return;
            }
            
            if(dt.before(dti)){
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a 2010-10-13", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("inicio_investimento").clear();
            }
            if(dt.after(dtf)){
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("inicio_investimento").clear();
            }
        }
        
        // Bounds check for the end date. If either text fails to parse, the exception is only
        // printed, and that date keeps its initial value, the current time.
        if(tag.equals("fim_investimento") && !getByName("fim_investimento").isEmpty()){
            DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = new Date();
            Date dtv = new Date();
            
            try{
                dt = data.parse(getByName("fim_investimento").v);
                dtv = data.parse(getByName("inicio_investimento").v);
            }
            catch(ParseException e){e.printStackTrace();}
            
            if(dt.before(dti)){
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a 2010-10-13", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("fim_investimento").clear();
            }
            if(dt.after(dtf)){
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("fim_investimento").clear();
            }
            // Compares against the start date read above; skipped while the start date is empty.
            if(!getByName("inicio_investimento").isEmpty() && dt.compareTo(dtv)<0){
                JOptionPane.showMessageDialog(null, "A Data de Fim de Investimento não pode ser anterior à Data de Início", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("fim_investimento").clear();
            }
        }
        
        // A "1" turns ZIF on in the investments record; "0" and an empty value both turn it off.
        if(tag.equals("insercao_zif") && getByName("insercao_zif").v.equals("1"))
            CBData.LocalInvestimentos.setZif(true);
        else if(tag.equals("insercao_zif") && getByName("insercao_zif").v.equals("0"))
            CBData.LocalInvestimentos.setZif(false);
        else if(tag.equals("insercao_zif") && getByName("insercao_zif").v.isEmpty())
            CBData.LocalInvestimentos.setZif(false);
        
        // Each of the three afforestation choices hides the investment part, relabels the heading
        // and locks the page before its own selection is recorded below.
        if(tag.equals("florestacao_agricolas") || tag.equals("florestacao_abandonadas") || tag.equals("florestacao_florestais"))
        {
            PAG.hideInv();
            if(PAG.jLabel_11211 != null)
            {
                PAG.jLabel_11211.setText("Calendarização");
            }
            PAG.lock();
        }
        if(tag.equals("florestacao_agricolas")){
            CBData.LocalInvestimentos.setSelected("Flor. Terras Agr.");
            // The extra frame is activated only when the promoter typology is neither "003" nor
            // "004"; validar uses the same test to require the person-type choices.
            if(!(CBData.Promotor.getByName("tipologia_beneficiario").v.equals("003") || CBData.Promotor.getByName("tipologia_beneficiario").v.equals("004")))
            {
                PAG.actframe();
            }
        }
        if(tag.equals("florestacao_abandonadas"))
            CBData.LocalInvestimentos.setSelected("Flor. Terras Agr. Abandonadas");
        if(tag.equals("florestacao_florestais"))
            CBData.LocalInvestimentos.setSelected("Flor. Espaços Flor.");
        if(tag.equals("instalacao_agro_florestais"))
        {
            CBData.LocalInvestimentos.setSelected("Inst. Sist. Agro-florestais");
            PAG.lock();
        }
        // Compared without case against "florAban", which is not one of the tags registered in the
        // constructor.
        if(tag.equalsIgnoreCase("florAban") && !getByName("florAban").isEmpty())
            PAG.actframe();
        
        // With a value, the sub-action panel grows to 618x180 and the labels and person-type boxes
        // show; without one, it shrinks to 618x28 and they hide. Both paths then recompute item
        // and panel positions.
        if(tag.equalsIgnoreCase("florAgro"))
        {
            if(!getByName("florAgro").isEmpty())
            {
                PAG.jPanel_subaccaoAgricolas.setSize(618,180);
                PAG.jLabel3.setVisible(true);
                PAG.jLabel2.setVisible(true);
                PAG.jLabel21.setVisible(true);
                PAG.jCheckBox_PessoaSingularSim.setVisible(true);
                PAG.jCheckBox_PessoaSingularNao.setVisible(true);
                PAG.jCheckBox_PessoaColectivaSim.setVisible(true);
                PAG.jCheckBox_PessoaColectivaNao.setVisible(true);
                PAG.actframe();
            }
            else
            {
                PAG.jPanel_subaccaoAgricolas.setSize(618,28);
                PAG.jLabel3.setVisible(false);
                PAG.jLabel2.setVisible(false);
                PAG.jLabel21.setVisible(false);
                PAG.jCheckBox_PessoaSingularSim.setVisible(false);
                PAG.jCheckBox_PessoaSingularNao.setVisible(false);
                PAG.jCheckBox_PessoaColectivaSim.setVisible(false);
                PAG.jCheckBox_PessoaColectivaNao.setVisible(false);
            }
            PAG.updateItemsLocation();
            PAG.updatePanelLocation();
        }
        
        // Singular and collective person types exclude each other: setting one to "1" writes "0"
        // into the other.
        if(tag.equalsIgnoreCase("pessoa_singular") && getByName("pessoa_singular").v.equalsIgnoreCase("1"))
            getByName("pessoa_colectiva").setStringValue("0");
        if(tag.equalsIgnoreCase("pessoa_colectiva") && getByName("pessoa_colectiva").v.equalsIgnoreCase("1"))
            getByName("pessoa_singular").setStringValue("0");
        // Runs after the range checks above. It recomputes the financing limits only when both
        // dates still have a value.
        if((tag.equalsIgnoreCase("inicio_investimento") || tag.equalsIgnoreCase("fim_investimento")) && !getByName("inicio_investimento").isEmpty() && !getByName("fim_investimento").isEmpty())
        {
            // The year is the text before the first dash. For example, "2011-03-15" gives 2011 and
            // "2014-12-31" gives 2014, and on_update_limites receives (2011, 2014).
            int anoI = (int)_lib.to_double(getByName("inicio_investimento").v.split("-")[0]);
            int anoF = (int)_lib.to_double(getByName("fim_investimento").v.split("-")[0]);

            CBData.EstruturaFinanc.on_update_limites(anoI, anoF);
        }
        
        if(tag.equals("a2321") || tag.equals("a2322")){
            if(PAG.jCheckBox_SubAccao2321.isSelected()){
                PAG.updatePanelLocation();
            }else{
                PAG.updatePanelLocation();
            }
            boolean state = false;
            PAG.jCheckBox_SubAccao2322.setSelected(true);
            PAG.jLabel_subaccaoAgricolas.setVisible(true);
            for(JPanel p : PAG.items){p.setVisible(true);}
            PAG.jPanel_panel31.setSize(PAG.jPanel_panel31.getWidth(), 200);
            // The page height follows the resized panel. A panel at y=400 with height 200 gives a
            // page height of 630.
            PAG.setThisSize(PAG.getWidth(), PAG.jPanel_panel31.getY()+PAG.jPanel_panel31.getHeight()+30);
            PAG.updateItemsLocation();
            state = true;
            PAG.updatePanelLocation();
            // state is true at this point, so PGF components are always enabled on this path.
            PAG.setPGFEnabled(state);
            CBData.elab.updateUI();
            return;
        }
    }
    
    /**
     * Clears every field except nprodutores, which belongs to the promoter page and must survive a
     * reset of this page.
     */
    void clear()
    {
        for(int i = 0 ; i < Campos.size() ; i++)
            if(!Campos.elementAt(i).tag.equals("nprodutores"))
                Campos.elementAt(i).clear();
    }
    
    /**
     * Every tag maps to an empty string here, so no field of this record adds extra XML.
     */
    String on_xml(String tag) { return ""; }
    
    /**
     * extract() runs first so the checks read the values now on screen; the messages are collected
     * and nothing is stopped early.
     */
    CHValid_Grp validar()
    {
        CHValid_Grp err_list = new CHValid_Grp(this, "Caracterização da Operação");
        extract();
        Frame_PG2_Promotor page2 = (Frame_PG2_Promotor)fmeFrame.Paginas.getPage("PG2_Promotor");
        if(getByName("designacao_florestal").isEmpty())
            err_list.add_msg(new CHValid_Msg("designacao_florestal", "Designação da exploração florestal - %o"));
        if(getByName("insercao_zif").isEmpty())
            err_list.add_msg(new CHValid_Msg("insercao_zif", "Inserção em ZIF - %o"));
        // The ZIF detail fields are required only while the Sim checkbox itself is selected; the
        // insercao_zif value is not consulted here.
        if(PAG.getJCheckBox_ZIFSim().isSelected()){
            if(getByName("designacao_zif").isEmpty())
                err_list.add_msg(new CHValid_Msg("designacao_zif", "Designação (Inserção em ZIF) - %o"));
            if(getByName("diploma1").isEmpty())
                err_list.add_msg(new CHValid_Msg("diploma1", "Diploma de criação (Inserção em ZIF) - %o"));
            if(getByName("diploma2").isEmpty())
                err_list.add_msg(new CHValid_Msg("diploma2", "Nº (Inserção em ZIF) - %o"));
            if(getByName("diploma3").isEmpty())
                err_list.add_msg(new CHValid_Msg("diploma3", "/ (Inserção em ZIF) - %o"));
            if(getByName("diploma_data").isEmpty())
                err_list.add_msg(new CHValid_Msg("diploma_data", "data: (Inserção em ZIF) - %o"));
        }
        // Reference and dimension are required only when the PGF is marked approved ("1").
        if(getByName("pgf_referencia").isEmpty() && getByName("pgf_zif_aprovado").v.equalsIgnoreCase("1"))
            err_list.add_msg(new CHValid_Msg("pgf_referencia", "Referência - %o"));
        if(getByName("pgf_dimensao").isEmpty() && getByName("pgf_zif_aprovado").v.equalsIgnoreCase("1"))
            err_list.add_msg(new CHValid_Msg("pgf_dimensao", "Dimensão do PGF - %o"));
        if(getByName("florestacao_agricolas").isEmpty() && getByName("florestacao_abandonadas").isEmpty() && getByName("florestacao_florestais").isEmpty() && getByName("instalacao_agro_florestais").isEmpty())
            err_list.add_msg(new CHValid_Msg("florestacao_agricolas", "Instalação de Sistemas Florestais e Agro-Florestais - %o"));
        // Typology "003" needs only the approval answer. Any other typology also needs
        // pgf_apresentado once approval is "0".
        if(CBData.Promotor.getByName("tipologia_beneficiario").v.equalsIgnoreCase("003")){
            if(getByName("pgf_zif_aprovado").isEmpty())
                err_list.add_msg(new CHValid_Msg("pgf_zif_aprovado", "PGF Aprovado - %o"));
        }
        else{
            if(getByName("pgf_zif_aprovado").isEmpty())
                err_list.add_msg(new CHValid_Msg("pgf_zif_aprovado", "PGF Aprovado - %o"));
            if(getByName("pgf_zif_aprovado").v.equalsIgnoreCase("0"))
                if(getByName("pgf_apresentado").isEmpty())
                    err_list.add_msg(new CHValid_Msg("pgf_apresentado", "PGF entregue na AFN - %o"));
        }
        // a2322 has a value from the constructor onward, so these two checks normally run. They
        // look up the components under florAgro, florAban, florFlor and agroFlor, which are not
        // the tags registered above.
        if(!getByName("a2322").isEmpty()){
            if(getByName("florAgro").isEmpty() && getByName("florAban").isEmpty() && getByName("florFlor").isEmpty() && getByName("agroFlor").isEmpty())
                err_list.add_msg(new CHValid_Msg("a2322", "Componente da Subacção 2.3.2.2 - %o"));
        }
        if(!getByName("a2322").isEmpty()){
            if(!getByName("florAgro").isEmpty())
                if(getByName("pessoa_colectiva").isEmpty() && getByName("pessoa_singular").isEmpty())
                    err_list.add_msg(new CHValid_Msg("florAgro", "Uma das opções da Florestação de Terras Agrícolas - %o"));
        }
        if(getByName("inicio_investimento").isEmpty())
            err_list.add_msg(new CHValid_Msg("inicio_investimento", "Data de Início de Investimento - %o"));
        else
        {
            Date ini, limit;
            ini = CFType_Data.parse_date(getByName("inicio_investimento").v);
            limit = CFType_Data.parse_date("2010-10-13");
            // A start date that CFType_Data cannot parse (null) skips the lower-bound check.
            if(ini != null && ini.before(limit))
                err_list.add_msg(new CHValid_Msg("inicio_investimento", "A Data de Início de Investimento não pode ser anterior a 2010-10-13"));
        }
        if(getByName("fim_investimento").isEmpty())
            err_list.add_msg(new CHValid_Msg("fim_investimento", "Data do Fim de Investimento - %o"));
        if(!getByName("inicio_investimento").isEmpty() && !getByName("fim_investimento").isEmpty())
        {
            Date ini, fim;
            ini = CFType_Data.parse_date(getByName("inicio_investimento").v);
            fim = CFType_Data.parse_date(getByName("fim_investimento").v);
            // End before start is reported only when both dates parse.
            if(ini != null && fim != null && fim.before(ini))
                err_list.add_msg(new CHValid_Msg("fim_investimento", "Data do Fim de Investimento anterior à Data do Início de Investimento"));
        }
        // Same typology test as in on_update, so the person-type answers are demanded exactly
        // where the extra frame was shown.
        if(!getByName("florestacao_agricolas").isEmpty() && !(CBData.Promotor.getByName("tipologia_beneficiario").v.equals("003") || CBData.Promotor.getByName("tipologia_beneficiario").v.equals("004")))
        {
            if(getByName("pessoa_singular").isEmpty())
                err_list.add_msg(new CHValid_Msg("pessoa_singular", "Pessoa singular... - escolha uma das opções"));
            if(getByName("pessoa_colectiva").isEmpty())
                err_list.add_msg(new CHValid_Msg("pessoa_colectiva", "Pessoa colectiva... - escolha uma das opções"));
        }
        return err_list;
    }
}
