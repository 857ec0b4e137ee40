/*
 * Runs SearchTag.doEndTag against a mocked request, PageContext and JspWriter, captures the single
 * HTML string the tag writes, and checks the search results it lists.
 */
package gov.pr.celepar.help.taglib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class SearchTagTest {

	private String pesquisa(String termo) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// The request url supplies the page address and help_search_parameter the search term.
		when(request.getRequestURL()).thenReturn(new StringBuffer("http://localhost/ajuda.jsp"));
		when(request.getParameter("help_search_parameter")).thenReturn(termo);
		PageContext pageContext = mock(PageContext.class);
		JspWriter out = mock(JspWriter.class);
		when(pageContext.getRequest()).thenReturn(request);
		when(pageContext.getOut()).thenReturn(out);
		SearchTag tag = new SearchTag();
		tag.setPageContext(pageContext);
		tag.doEndTag();
		ArgumentCaptor<String> html = ArgumentCaptor.forClass(String.class);
		// verify expects exactly one write call, so all of the HTML must be written at once.
		verify(out).write(html.capture());
		return html.getValue();
	}

	@Test
	public void listaSoAsPaginasComOTermo() throws Exception {
		// A mixed-case, multi-word term must list only the first page, as a link in the
		// index.html?search= form.
		String html = pesquisa("consulta do ENDEREÇO");
		assertTrue(html, html.contains("'index.html?search=itens/primeira.html'>Primeira</a>"));
		assertFalse(html, html.contains("Segunda"));
		assertTrue(pesquisa("nada disso").contains("Nenhum resultado encontrado!"));
		// A blank term must produce neither a list of results nor the no-results message.
		assertFalse(pesquisa(" ").contains("resultado"));
	}
}
