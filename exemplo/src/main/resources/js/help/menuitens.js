submenu0.add(1,1,'Consulta de servi&ccedil;os','itens/consulta.html');
submenu0.add(1,2,'Restri&ccedil;&otilde;es de acesso','itens/restricoes.html');
submenu0.add(1,3,'Anexos','itens/anexos.html');
