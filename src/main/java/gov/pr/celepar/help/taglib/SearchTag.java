package gov.pr.celepar.help.taglib;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Renders a help search form and lists the menu items whose page text contains the submitted term.
 */
public class SearchTag extends TagSupport {

	/** Numero de versao da classe **/
	private static final long serialVersionUID = 8435958821518829164L;

	// Constantes privadas
	private final String HELP_SEARCH_FIELD = "help_search_parameter";
	private final String JS_MENU_PATH = "/js/help";
	private final String JS_MENU_FILE = "menuitens.js";
	private final String SEARCH_DIRECTORY = "/help/itens";

	// Parâmetros
	private String conteudo = "";

	// Getters e Setters
	public String getConteudo() {
		return this.conteudo;
	}

	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}

	public int doStartTag() throws JspException {

		// Body is ignored; all output is written in doEndTag.
		return TagSupport.SKIP_BODY;

	}

	public int doEndTag() throws JspException {

		try {

			HttpServletRequest request = (HttpServletRequest) this.pageContext
					.getRequest();

			// StringBuffer para armazenar todo o conteúdo (resultados de
			// pesquisa) que será impresso
			StringBuffer sb = new StringBuffer();

			String pageURL = request.getRequestURL().toString(); // URL que
																	// contém
																	// esta
																	// tag
			String searchParameter = request
					.getParameter(this.HELP_SEARCH_FIELD); // Param. de
															// pesquisa
															// fornecido
															// via request

			sb.append(this.printForm(pageURL)); // Imprime o FORM da pesquisa

			// Pesquisa e exibe os resultados
			if (searchParameter != null && searchParameter.trim().length() > 0) {

				// A blank or missing parameter shows only the form.
				ArrayList<HashMap> searchResults = this
						.searchFiles(searchParameter);

				if (searchResults.size() < 1) {
					sb.append("Nenhum resultado encontrado!");
				}

				else {
					sb
							.append("Resultado(s) encontrado(s) para a pesquisa fornecida. <br><br>\n");
				}

				for (HashMap searchResult : searchResults) {

					sb.append("<a href='index.html?search="
							+ searchResult.get("path") + "'>"
							+ searchResult.get("name") + "</a><br><br>\n");

				}

			}

			Writer out = this.pageContext.getOut();
			out.write(sb.toString());

			return TagSupport.SKIP_BODY;
		} catch (Exception e) {
			// Any failure, including a missing menu or item file, is wrapped here.
			throw new JspException("Erro de output!", e);
		}

	}

	private String printForm(String pageURL) {

		StringBuffer sb = new StringBuffer();

		sb
				.append("<table align=\"center\" cellspacing=\"0\" class=\"form_tabela\">\n");
		// The form posts back to the page holding the tag, so results render on the same page.
		sb.append("<form name=\"help_auto_sender\" action=\"" + pageURL
				+ "\">\n");
		sb.append("<tr>\n");
		sb.append("<td class=\"form_label\">Conte&uacute;do</td>\n");
		// This name must equal HELP_SEARCH_FIELD, or doEndTag never receives the query.
		sb
				.append("<td><input name=\"help_search_parameter\" id=\"help_search_parameter\" type=\"text\" size=\"50\"></td>\n");
		sb
				.append("<td><img src=\"../images/icon_info.png\" onMouseOver=\"maisinfo('Digite o conte\u00FAdo que deseja pesquisar e clique no bot\u00E3o PESQUISAR');\" onMouseOut=\"menosinfo();\"></td>\n");
		sb.append("</tr>\n");
		sb.append("</table>\n");
		sb.append("<hr>\n");
		sb.append("<div align=\"center\">\n");
		sb
				.append("<input name=\"button\" type=\"submit\" class=\"form_botao\" value=\"Pesquisar\">\n");
		sb.append("</div>\n");
		sb.append("</form>\n");

		sb.append("<script>\n");
		sb.append("document.getElementById(\"help_search_parameter\").focus();");
		sb.append("</script>\n");

		return sb.toString();

	}

	private ArrayList<HashMap> searchFiles(String parameter) throws Exception {

		// Upper-cased here and the page text at the next upper-casing, so matching ignores case.
		// The parameter is not trimmed, so leading and trailing spaces are part of the search
		// term.
		parameter = parameter.toUpperCase();
		ArrayList<HashMap> searchResults = new ArrayList<HashMap>();

		/** Cria um File para o diretório pai de 'itens' **/
		File searchDirectory = new File(this.getFile(SEARCH_DIRECTORY))
				.getParentFile();
		File menuJSFile = new File(this.getFile(JS_MENU_PATH
				+ "/" + JS_MENU_FILE)); // Cria um File para o arq.
													// 'menuitens.js'

		/** Lê o conteúdo do menu, que é escrito em forma de JS */
		String menuJSContent = this.readFile(menuJSFile);

		/***********************************************************************
		 * As tags HTML (<tag>blá blá</tag>) estão sendo extraídas, pois como as
		 * páginas de ajuda ainda não foram formatadas, algumas das tags estão
		 * fragmentadas e isso pode gerar problemas, como por ex. se um termo
		 * contém "Cons" e a palavra digitada é "sulta", porém a string "Cons" é
		 * quebrada por uma tag <u>, a string não será achada. Além disso,
		 * algumas páginas (index.html, por exemplo), possuem comentários
		 * escritos, os quais não estão sendo eliminados.
		 **********************************************************************/

		/** Gera mapas (nome/path) a partir do conteúdo do menu */
		ArrayList<HashMap> menuItensMap = this.getItens(menuJSContent);

		/** Itera cada um desses mapas (itens) */
		for (HashMap<String, String> menuItemMap : menuItensMap) {

			String path = menuItemMap.get("path");

			// Menu paths are resolved against the parent of /help/itens, so a path like
			// itens/a.html resolves to /help/itens/a.html.
			File currentlySearching = new File(searchDirectory, path); // Resolve
																		// o
																		// path
																		// do
																		// item
																		// a
																		// partir
																		// do
																		// diretório
																		// de
																		// pesquisa
			String fileContent = this.readFile(currentlySearching);

			// Tags are stripped and entities unescaped before upper-casing. Entity names are
			// case-sensitive, so upper-casing first would turn &aacute; into &AACUTE;, which no
			// replace below matches.
			fileContent = this.extractHTMLTags(fileContent);
			fileContent = this.unescapeAccentedHTMLChars(fileContent);
			fileContent = fileContent.toUpperCase();

			if (fileContent.contains(parameter)) {
				searchResults.add(menuItemMap);
			}

		}

		return searchResults;

	}

	/**
	 * Obtém o caminho de arquivo de um determinado recurso.
	 * 
	 * @param path
	 *            Caminho do arquivo
	 * @return String
	 */
	private String getFile(String path) throws Exception {
		// Fails with NullPointerException when the resource is absent. The result is only usable
		// as a file path when the resource is an unpacked file on disk.
		return new File(this.getClass().getResource(path).toURI()).getPath();
	}

	/** Extrai todas as tags HTML do conteúdo contido */
	private String extractHTMLTags(String text) {

		// Separador da expressão Regex, no caso todas as tags HTML.
		String regExp = "<[^>]+>";

		// Tags are dropped and the remaining pieces are joined with nothing between them. So
		// "Cons<u>ulta</u>" becomes "Consulta", and words on either side of a tag are glued
		// together.
		String[] textParts = text.split(regExp, 0);

		String formattedText = "";

		for (String textPart : textParts) {
			formattedText += textPart;
		}

		return formattedText;

	}

	/**
	 * Converte uma string com caracteres acentuados, cedilha, etc, escrita em
	 * entidades HTML para caracteres reais.
	 */
	private String unescapeAccentedHTMLChars(String s) {

		// Null yields an empty string.
		if (s == null)
			return "";

		// Only the entities listed are converted; any other entity stays as literal text and is
		// searched that way.
		s = s.replace("&agrave;", "à");
		s = s.replace("&Agrave;", "À");
		s = s.replace("&acirc;", "â");
		s = s.replace("&Acirc;", "Â");
		s = s.replace("&atilde;", "ã");
		s = s.replace("&Atilde;", "Ã");
		s = s.replace("&auml;", "ä");
		s = s.replace("&Auml;", "Ä");
		s = s.replace("&aring;", "å");
		s = s.replace("&Aring;", "Å");
		s = s.replace("&aacute;", "á");
		s = s.replace("&Aacute;", "Á");
		s = s.replace("&aelig;", "æ");
		s = s.replace("&AElig;", "Æ");
		s = s.replace("&ccedil;", "ç");
		s = s.replace("&Ccedil;", "Ç");
		s = s.replace("&eacute;", "é");
		s = s.replace("&Eacute;", "É");
		s = s.replace("&egrave;", "è");
		s = s.replace("&Egrave;", "È");
		s = s.replace("&ecirc;", "ê");
		s = s.replace("&Ecirc;", "Ê");
		s = s.replace("&euml;", "ë");
		s = s.replace("&Euml;", "Ë");
		s = s.replace("&iuml;", "ï");
		s = s.replace("&Iuml;", "Ï");
		s = s.replace("&iacute;", "í");
		s = s.replace("&Iacute;", "Í");
		s = s.replace("&ocirc;", "ô");
		s = s.replace("&Ocirc;", "Ô");
		s = s.replace("&ouml;", "ö");
		s = s.replace("&Ouml;", "Ö");
		s = s.replace("&oacute;", "ó");
		s = s.replace("&Oacute;", "Ó");
		s = s.replace("&otilde;", "õ");
		s = s.replace("&Otilde;", "Õ");
		s = s.replace("&oslash;", "ø");
		s = s.replace("&Oslash;", "Ø");
		s = s.replace("&szlig;", "ß");
		s = s.replace("&ugrave;", "ù");
		s = s.replace("&Ugrave;", "Ù");
		s = s.replace("&ucirc;", "û");
		s = s.replace("&Ucirc;", "Û");
		s = s.replace("&uuml;", "ü");
		s = s.replace("&Uuml;", "Ü");
		s = s.replace("&uacute;", "ú");
		s = s.replace("&Uacute;", "Ú");
		s = s.replace("&reg;", "®"); // Registered trademark sign
		s = s.replace("&copy;", "©"); // Copyright sign

		return s;
	}

	/** Lê o conteúdo de um arquivo */
	private String readFile(File file) throws Exception {

		StringBuffer sb = new StringBuffer();

		BufferedReader br = new BufferedReader(new FileReader(file));
		String tmp = null;
		while ((tmp = br.readLine()) != null) {
			// readLine strips line endings, so "\n" is re-appended to keep words on adjacent lines
			// from merging.
			sb.append(tmp).append("\n");
		}
		br.close();

		return sb.toString();

	}

	/** Retorna mapas com nome e path dos itens, a partir do conteúdo do menu */
	private ArrayList<HashMap> getItens(String fileContent) throws Exception {

		ArrayList<HashMap> itensList = new ArrayList<HashMap>();

		/** EXPRESSÃO REGULAR CASA-DOR (começa após a tag indicada) */
		String regExp = "submenu0.add\\([\\d]+,[\\d]+,'";

		/** Extrai as PARTES entre as chamadas submenu0.add */
		String[] unformattedItens = fileContent.split(regExp);

		/** a partir do índice 1, pois o índice 0 é o início do arquivo */
		for (int i = 1; i < unformattedItens.length; i++) {

			String unformattedItem = unformattedItens[i]; // Pega a String
															// atual
			String[] itemParts = unformattedItem
					.split("','|'", // DELIMITADORES
							0);
			String itemName = itemParts[0];
			String itemPath = itemParts[1];

			HashMap<String, String> itensMap = new HashMap<String, String>();

			itensMap.put("name", itemName);
			itensMap.put("path", itemPath);

			itensList.add(itensMap);

		}

		return itensList;

	}

}
